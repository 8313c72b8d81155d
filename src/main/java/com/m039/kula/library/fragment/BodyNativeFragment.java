/*
 * Shows an article body as a ListView of native rows. BodyParser.parse turns the body stored in
 * the arguments into jsoup Elements. ElementAdapter asks BodyElements for a row view per element
 * type and fills it through ElementSetter. The list is rebuilt each time the view is created or
 * setBody is called.
 */
package com.m039.kula.library.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import org.jsoup.nodes.Element;

import com.m039.kula.library.item.BodyElements;
import com.m039.kula.library.parser.BodyParser;
import com.m039.kula.library.resources.Resources2;

public class BodyNativeFragment extends BodyBaseFragment {

    static class ElementAdapter extends ArrayAdapter<Element> {

        ElementAdapter(Context context, List<Element> elements) {
            super(context, 0, elements);
        }

        /**
         * convertView is reused without checking its class because getItemViewType makes the list
         * recycle only views of the same element type; a new element that BodyElements cannot
         * inflate throws.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Element element = getItem(position);

            View view;
            if (convertView == null) {
                view = BodyElements.inflateElementView(element, parent);
                if (view == null) {
                    throw new RuntimeException("Couldn't find view for: " + element);
                }
            } else {
                view = convertView;
            }

            if (view instanceof BodyElements.ElementSetter) {
                ((BodyElements.ElementSetter)view).setElement(element);
            }

            return view;
        }

        @Override
        public int getViewTypeCount() {
            return BodyElements.getElementTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return BodyElements.getElementType(getItem(position));
        }

    }

    ListView listView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.Layouts.f_body_native, container, false);

        listView = (ListView) view.findViewById(android.R.id.list);

        updateAdapter(getBody());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }
    }

    /**
     * super.setBody must run first, since updateAdapter reads the body back from the arguments
     * rather than using its parameter.
     */
    @Override
    public void setBody(String body) {
        super.setBody(body);

        updateAdapter(body);
    }

    /**
     * Does nothing before onCreateView, after onDestroyView or while detached from an activity;
     * the body is still stored and shown on the next onCreateView.
     */
    void updateAdapter(String body) {
        Activity activity = getActivity();
        if (listView != null && activity != null) {
            final List<Element> elements = BodyParser.parse(getBody());

            final ElementAdapter adapter = new ElementAdapter(activity, elements);

            listView.setAdapter(adapter);
        }
    }

}
