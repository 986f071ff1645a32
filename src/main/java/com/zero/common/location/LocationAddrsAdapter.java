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
	private List<PoiItem> listNews ;
	/**
	 * Row 0 is marked at first. An index outside the list marks no row.
	 */
	private int lastSelectIndex = 0;
	/**
	 * 构造器
	 */
	public LocationAddrsAdapter(Context context,List<PoiItem> listNews) {
		this.mContext = context;
		this.listNews = listNews;
	}
	@Override
	public int getCount() {
		return listNews == null ? 0 : listNews.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the PoiItem.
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_addrs, parent, false);
			holder.tvNewsNum = (TextView) convertView.findViewById(R.id.tv_NewsNum);
			holder.tvNewsTitle = (TextView) convertView.findViewById(R.id.tv_NewsTitle);
			holder.tvNewsTime = (TextView) convertView.findViewById(R.id.tv_NewsTime);
			holder.selectView = convertView.findViewById(R.id.selected);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		// listNews is non-null here, because getCount returns 0 when it is null.
		PoiItem item = listNews.get(position);
		holder.selectView.setVisibility(lastSelectIndex==position?View.VISIBLE:View.GONE);
		holder.tvNewsNum.setVisibility(View.GONE);
		// Rows are numbered from 1, so position 0 shows "1." before the title.
		holder.tvNewsTitle.setText((position+1)+"."+item.getTitle());
		holder.tvNewsTime.setText(item.getSnippet());

		return convertView;
	}
	public void setSelectIndex(int index) {
		this.lastSelectIndex = index;
		notifyDataSetChanged();
	}
	public void resetData(List<PoiItem> listNews) {
		this.listNews = listNews;
		notifyDataSetChanged();
	}

	public void clearData() {
		this.listNews = null;
		notifyDataSetChanged();
	}


	/**
	 * ViewHolder类
	 *
	 */
	static class ViewHolder {
		View selectView;
		TextView tvNewsNum;
		TextView tvNewsTitle;
		TextView tvNewsTime;
	}
}
