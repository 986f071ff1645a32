/*
 * Generic RecyclerView adapter that keeps its rows in one mutable list and inflates each row
 * through data binding. Subclasses supply the layout id and fill a row's binding in setViewData.
 * onCreateViewHolder inflates getLayoutId() and wraps the binding in a ViewHolder, and
 * onBindViewHolder hands that binding and the row position back to the subclass. The item count is
 * the list size, so each change to dataList alters what the list shows once a notify call runs.
 */
package com.tortatia.android.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class QinTongBaseAdapter<Binding extends ViewDataBinding, Model> extends RecyclerView.Adapter<QinTongBaseAdapter.ViewHolder<Binding>> {

    protected Context context;
    /**
     * Backing list for all rows; it starts empty, so getItemCount is zero until data is added.
     */
    protected List<Model> dataList;

    public QinTongBaseAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    ////////////////////////////////////////////
    //                 Adapter                //
    ////////////////////////////////////////////

    @Override
    public void onBindViewHolder(ViewHolder<Binding> holder, int position) {
        setViewData(holder.getBinding(), position);
    }

    @Override
    public ViewHolder<Binding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context given to the constructor must be an Activity for this cast to succeed.
        // Passing false for attachToParent lets RecyclerView attach the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(((Activity) context).getLayoutInflater(),
                getLayoutId(), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    ////////////////////////////////////////////
    //               数据操作相关                 //
    ////////////////////////////////////////////

    /**
     * 清空列表数据
     */
    public void clearData() {
        dataList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 添加单条数据
     */
    public void addData(Model data) {
        dataList.add(data);
        this.notifyDataSetChanged();
    }

    /**
     * 添加数组
     */
    public void addData(Model[] dataArr) {
        addData(Arrays.asList(dataArr));
    }

    public void setData(Model[] dataArr) {
        dataList.clear();
        dataList.addAll(Arrays.asList(dataArr));
    }
    /**
     * 添加多条数据
     */
    public void addData(List<Model> arr) {
        dataList.addAll(arr);
    }

    /**
     * 重置数据
     */
    public void resetData(List<Model> arr) {
        // Clearing and then calling addAll replaces the contents in place, so the instance
        // returned by getDataList stays the same.
        dataList.clear();
        dataList.addAll(arr);
        this.notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     */
    public List<Model> getDataList() {
        // Returns the backing list itself, so edits made through it change the adapter's rows
        // directly.
        return dataList;
    }

    public Model getItem(int position) {
        return dataList.get(position);
    }

    ////////////////////////////////////////////
    //                抽象方法                    //
    ////////////////////////////////////////////

    /**
     * 设置Item数据
     */
    public abstract void setViewData(Binding binding, int position);

    /**
     * 获取LayoutID
     */
    public abstract int getLayoutId();

    /**
     * Keeps the binding made in onCreateViewHolder so each later bind reuses it.
     */
    protected static class ViewHolder<Binding extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private Binding binding;

        private ViewHolder(View itemView, Binding binding) {
            super(itemView);
            this.binding = binding;
        }

        public Binding getBinding() {
            return binding;
        }
    }
}
