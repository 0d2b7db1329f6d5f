package com.wellanix.framework.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter with one kind of row: each item of the data source is bound by setData
 * into a binding of type VB. The binding class is the concrete VB the subclass names, e.g.
 * {@code extends ViewBindingSingleItemAdapter<Bean, ItemBeanBinding>}; its static
 * inflate(LayoutInflater, ViewGroup, boolean) creates each row. An optional header view is an extra
 * first row; positions given to setData and notifyDataChanged are data-source indexes.
 */
public abstract class ViewBindingSingleItemAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<ViewBindingRecyclerHolder<VB>> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    private final LayoutInflater inflater;
    private List<T> dataSource = new ArrayList<>();
    private View headerView;

    public ViewBindingSingleItemAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void setData(ViewBindingRecyclerHolder<VB> holder, int position, T item);

    /**
     * The adapter keeps the given list itself, so later changes to it show after a notify call. A
     * null list counts as empty.
     */
    public void setDataSource(List<T> dataSource) {
        this.dataSource = dataSource == null ? new ArrayList<T>() : dataSource;
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public void addToDataSource(T item) {
        dataSource.add(item);
        notifyItemInserted(getHeaderCount() + dataSource.size() - 1);
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    /**
     * Redraws the row of the data-source item at position; status goes along as the change payload.
     */
    public void notifyDataChanged(int position, int status) {
        notifyItemChanged(getHeaderCount() + position, status);
    }

    private int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + dataSource.size();
    }

    @NonNull
    @Override
    public ViewBindingRecyclerHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new ViewBindingRecyclerHolder<>(headerView);
        }
        return new ViewBindingRecyclerHolder<>(inflateBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingRecyclerHolder<VB> holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderCount();
        setData(holder, index, dataSource.get(index));
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(ViewGroup parent) {
        try {
            Method inflate = bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the row binding of " + getClass().getName(), e);
        }
    }

    /**
     * The second type argument given to this class by the subclass chain.
     */
    private Class<?> bindingClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != ViewBindingSingleItemAdapter.class) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        return (Class<?>) argument;
    }
}
