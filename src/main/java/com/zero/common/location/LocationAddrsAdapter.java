/*
 * Adapter that shows a list of POIs, each row with a numbered title, a snippet and a marker on the
 * single selected row. A null list shows no rows, and each setter refreshes the view.
 */
package com.zero.common.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class LocationAddrsAdapter extends BaseAdapter{


	/**上下文环境，用于解析布局**/
	private Context mContext;
	/**存放POI的数据**/
	private List<PoiItem> poiList ;
	/**
	 * Row whose marker is shown; it starts at 0, so the first row is marked until setSelectIndex
	 * is called.
	 */
	private int lastSelectIndex = 0;
	/**
	 * 构造器
	 */
	public LocationAddrsAdapter(Context context,List<PoiItem> poiList) {
		this.mContext = context;
		this.poiList = poiList;
	}
	@Override
	public int getCount() {
		return poiList == null ? 0 : poiList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		/*复用ViewHolder*/
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// Views are inflated and looked up once per recycled row, then reused through the tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_addrs, parent, false);
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_NewsNum);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_NewsTitle);
			holder.tvSnippet = (TextView) convertView.findViewById(R.id.tv_NewsTime);
			holder.selectView = convertView.findViewById(R.id.selected);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// poiList is non-null here, because getCount returns 0 when it is null.
		PoiItem item = poiList.get(position);
		holder.selectView.setVisibility(lastSelectIndex==position?View.VISIBLE:View.GONE);
		holder.tvNum.setVisibility(View.GONE);
		// Numbering is 1-based; position 0 with title "Park" shows "1.Park".
		holder.tvTitle.setText((position+1)+"."+item.getTitle());
		holder.tvSnippet.setText(item.getSnippet());

		return convertView;
	}
	public void setSelectIndex(int index) {
		this.lastSelectIndex = index;
		notifyDataSetChanged();
	}
	public void resetData(List<PoiItem> poiList) {
		this.poiList = poiList;
		notifyDataSetChanged();
	}

	public void clearData() {
		// A null list makes getCount return 0, so the list shows empty.
		this.poiList = null;
		notifyDataSetChanged();
	}


	/**
	 * ViewHolder类
	 *
	 */
	static class ViewHolder {
		View selectView;
		TextView tvNum;
		TextView tvTitle;
		TextView tvSnippet;
	}
}
