// Stand-in for the AMap search SDK (AMap's geo-search server): input tips answered from the
// stand-in's place list (PlaceList) by keyword match, limited to the query's city when the query
// asks for it. The tips reach the listener on the main thread with code 1000 (success).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String city = query.getCityLimit() ? query.getCity() : null;
        for (PlaceList.Place place : PlaceList.search(query.getKeyword(), city)) {
            tips.add(new Tip(place.name, place.point(), place.address));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
