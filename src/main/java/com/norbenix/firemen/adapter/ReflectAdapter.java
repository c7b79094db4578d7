/*
 * Binds each bean of the list to a row inflated from resource, reusing convertView when given. For
 * each pair from[i] and to[i] it writes the property's value as text into that TextView, so to
 * needs at least as many entries as from. The three-argument constructor passes empty arrays, so
 * its rows are inflated but nothing is written.
 */
package com.norbenix.firemen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Like SimpleAdapter, but for beans: row view to[i] shows the bean's property from[i], read from
 * its field of that name (or, failing that, its getter). A property the bean lacks shows empty.
 */
public class ReflectAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data;
    private final int resource;
    private final String[] from;
    private final int[] to;

    public ReflectAdapter(Context context, List<T> data, int resource) {
        this(context, data, resource, new String[0], new int[0]);
    }

    public ReflectAdapter(Context context, List<T> data, int resource, String[] from, int[] to) {
        this.context = context;
        this.data = data;
        this.resource = resource;
        this.from = from;
        this.to = to;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(resource, parent, false);
        T bean = data.get(position);
        for (int i = 0; i < from.length; i++) {
            // A null value shows as empty text; any other value goes through String.valueOf, so an
            // Integer 5 shows "5".
            Object value = property(bean, from[i]);
            ((TextView) view.findViewById(to[i])).setText(value == null ? "" : String.valueOf(value));
        }
        return view;
    }

    private static Object property(Object bean, String name) {
        // Walks from the bean's class up through its superclasses, so a private field declared in
        // a parent is found too; the first class declaring the name wins.
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
            }
        }
        // The getter fallback capitalises the first letter, so "name" becomes getName. getMethod
        // finds only public methods, and name must not be empty for charAt(0).
        String getter = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            return bean.getClass().getMethod("get" + getter).invoke(bean);
        } catch (Exception e) {
            // Any failure, a missing getter included, gives null, which getView shows as empty.
            return null;
        }
    }
}
