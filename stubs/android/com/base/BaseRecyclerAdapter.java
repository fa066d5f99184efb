// Stand-in for the maker's base adapter, which no registry serves: a RecyclerView adapter over a
// list of items that reports taps and long presses on its rows. Subclasses create and bind the rows.
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.adapter.listener.ItemClickListener;
import com.adapter.listener.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Both names are read by subclasses; they hold the same context. */
    protected Context context;
    protected Context mContext;
    private final List<T> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    /** context may be null; the list's own context is taken when the adapter is attached. */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = mContext = recyclerView.getContext();
        }
    }

    /** Wires the row's tap and long press; the listeners are looked up when the row is touched. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (itemLongClickListener == null) {
                return false;
            }
            itemLongClickListener.onItemLongClick(v, position);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** The adapter's own list: changes to it show after the next notify. */
    public List<T> getItems() {
        return items;
    }

    /** Shows a copy of data in place of the current items. */
    public void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public void addItem(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        addItem(position, item);
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
