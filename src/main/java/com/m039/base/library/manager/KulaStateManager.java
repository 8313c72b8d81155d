/*
 * Holds one process-wide KulaState, made of a selected section id with a position counter, a list
 * of chosen sections, a social or magazine mode and a set of filter strings. It moves that state
 * into and out of a Bundle through SaveStateManager's prefixed put and get helpers. Callers take
 * the singleton, change the state through KulaState methods and pass bundles to saveState and
 * onCreate. saveToBundle and restoreFromBundle use the same key for each field, so the two must
 * change together.
 */
package com.m039.base.library.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.m039.base.library.callback.StringFilter;
import com.m039.kula.library.item.SectionEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class KulaStateManager extends SaveStateManager {
    static KulaStateManager instance;
    static String keySocial = "social";
    static String keyMagazine = "magazine";
    static String keyFilters = "filters";
    static String keySelectedSections = "selected_sections";
    static String keyTextToSearch = "text_to_search";
    static String keySearchSet = "search_set";

    public static class KulaState {
        String selectedSectionId = null;
        int position = -1;
        ArrayList<SectionEntity> sections = new ArrayList<>();
        boolean inSocial = false;
        boolean inMagazine = false;
        boolean settingFlag = false;

        public Set<String> filters = new HashSet<>();

        /**
         * Null or empty ids are ignored and keep the old selection; a new id resets position to 0,
         * while clearSelection sets it back to -1.
         */
        public void setSelectedSectionId(String id) {
            if (!TextUtils.isEmpty(id)) {
                selectedSectionId = id;
                position = 0;
            }
        }

        public String getSelectedSectionId() {
            return selectedSectionId;
        }

        public int getPosition() {
            return position;
        }

        public boolean hasSelection() {
            return !TextUtils.isEmpty(selectedSectionId);
        }

        public void clearSelection() {
            selectedSectionId = null;
            position = -1;
        }

        public void incrementPosition() {
            ++position;
        }

        public void setSettingFlag(boolean value) {
            settingFlag = value;
        }

        public void setSelectedSections(ArrayList<SectionEntity> sections) {
            Log.d("m039-KulaStateManager", String.format("setSelectedSections: old %s, new %s", this.sections, sections));

            // Copies first so that passing this.sections itself does not empty the list before
            // addAll reads it; the list object is kept, so references from getSelectedSections see
            // the new contents.
            ArrayList<SectionEntity> copy = new ArrayList<>(sections);
            this.sections.clear();
            this.sections.addAll(copy);
        }

        public ArrayList<SectionEntity> getSelectedSections() {
            return sections;
        }

        /**
         * The two modes are kept opposite: entering magazine leaves social and the reverse.
         */
        public void setInMagazine(boolean value) {
            inSocial = !value;
            inMagazine = value;
        }

        public interface StringCallback extends StringFilter {
        }

        /**
         * Iteration stops at the first callback that returns false; the order follows the HashSet
         * and is not defined.
         */
        public void forEachFilter(StringCallback stringCallback) {
            for (String filter : filters) {
                if (!stringCallback.accept(filter)) {
                    break;
                }
            }
        }

        public ArrayList<String> getFilterList() {
            final ArrayList<String> list = new ArrayList<>();

            forEachFilter(new StringCallback() {
                // Always answers true so every filter is collected.
                public boolean accept(String filter) {
                    list.add(filter);
                    return true;
                }
            });

            return list;
        }

        public boolean hasFilter(String filter) {
            return filters.contains(filter);
        }

        public void setFilter(String filter, boolean value) {
            if (value) {
                filters.add(filter);
            } else {
                filters.remove(filter);
            }
        }

        public void clearFilters() {
            filters.clear();
        }

        @Override
        public String toString() {
            return String.format("State:\n" +
                    "  in_social: %s, in_magazine: %s\n" +
                    "  filters: %s", inSocial, inMagazine, filters);
        }
    }

    public KulaState state = new KulaState();

    public static KulaStateManager getInstance() {
        if (instance == null) {
            instance = new KulaStateManager();
        }

        return instance;
    }

    public KulaState getState() {
        return state;
    }

    @Override
    protected String getPrefix() {
        return "kula_state_manager_";
    }

    @Override
    protected void saveToBundle(Bundle outState) {
        // The selected section id and position go under the text_to_search and search_set keys,
        // which restoreFromBundle reads back.
        putBoolean(outState, keySocial, state.inSocial);
        putBoolean(outState, keyMagazine, state.inMagazine);
        putStringSet(outState, keyFilters, state.filters);
        putString(outState, keyTextToSearch, state.selectedSectionId);
        putInt(outState, keySearchSet, state.position);
        putParcelableArrayList(outState, keySelectedSections, state.sections);
    }

    @Override
    protected void restoreFromBundle(Bundle savedInstanceState) {
        state.inSocial = getBoolean(savedInstanceState, keySocial);
        state.inMagazine = getBoolean(savedInstanceState, keyMagazine);
        // Replaces the set object; a missing entry yields an empty set.
        state.filters = getStringSet(savedInstanceState, keyFilters);
        state.selectedSectionId = getString(savedInstanceState, keyTextToSearch);
        // When the key is absent, position becomes 0, the getInt default, not -1.
        state.position = getInt(savedInstanceState, keySearchSet);
        // Fills the existing sections list in place, so the list object held by callers stays
        // valid.
        restoreParcelableArrayList(state.sections, savedInstanceState, keySelectedSections);
    }
}
