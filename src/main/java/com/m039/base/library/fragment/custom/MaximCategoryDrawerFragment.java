/*
 * Shows category nodes in a multi-choice ListView, with two buttons that switch the list between
 * the children of the "sections" and "tags" nodes under the root given to onNodesLoaded. A plain
 * row tap leaves only that row checked and reports it through notifySelected, while a touch on a
 * row's tick toggles that row inside a multiple selection. The read button's label follows whether
 * anything is checked, and clicking it reports all checked nodes through notifyNodesSelected. Each
 * button's checked positions are kept in savedCheckedStates when switching away and reapplied by
 * populateList. Across re-creation only the current button and its checks go into the bundle, and
 * onNodesLoaded fills the list only once the fragment's view exists.
 */
package com.m039.base.library.fragment.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.m039.base.library.resources.ResourceIds.IdRes;
import com.m039.base.library.resources.ResourceIds.LayoutRes;
import com.m039.base.library.resources.ResourceIds.StringRes;
import com.m039.base.library.fragment.BaseCategoryDrawerFragment;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.item.KSection;
import com.m039.base.library.ViewUtils;
import com.m039.base.library.widget.CategoryDrawerView;

import java.util.ArrayList;
import java.util.Arrays;

public class MaximCategoryDrawerFragment extends BaseCategoryDrawerFragment {
    /**
     * The two list-switching buttons; selectButton leaves only the chosen one selected.
     */
    private static int[] buttonIds = new int[] {IdRes.category__menu,
        IdRes.category__tags};

    private ListView listView;
    private TextView readButton;

    /**
     * Root of the loaded node tree; until it is set, populateList leaves the items alone.
     */
    protected CategoryNode rootItem;

    /**
     * Checked positions per button id, captured when leaving that button; a null entry means
     * nothing was checked.
     */
    private SparseArray<SparseBooleanArray> savedCheckedStates = new SparseArray<>();
    /**
     * -1 means no button chosen yet. onNodesLoaded treats any value <= 0 as "use the menu button".
     */
    private int selectedButtonId = -1;

    /**
     * Puts only the config in the arguments; the nodes arrive later through onNodesLoaded.
     */
    public static MaximCategoryDrawerFragment setConfig(CategoryDrawerView.Config config) {
        MaximCategoryDrawerFragment fragment = new MaximCategoryDrawerFragment();

        putConfigArguments(fragment, config);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the list exists: restoreCheckedItems only fills savedCheckedStates, and
        // populateList applies the positions when the restored button is selected. A missing key
        // reads as 0, which onNodesLoaded treats as the menu button.
        if (savedInstanceState != null) {
            selectedButtonId = savedInstanceState.getInt("com.m039.base.library.fragment.custom.extra.saved_selected_button");
            restoreCheckedItems(savedInstanceState);
        }

        listView = (ListView) view.findViewById(IdRes.list);
        readButton = (TextView) view.findViewById(IdRes.read);

        listView.setItemsCanFocus(false);
        // Multiple choice lets tick touches keep several rows checked, while a plain row tap is
        // narrowed to one row by selectSingleItem.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new SectionAdapter(getActivity()) {
            @Override
            protected int getItemLayoutId() {
                return LayoutRes.e_category;
            }

            @Override
            protected void onItemClicked(View view) {
                // Flips the tick's row directly, without the list's item click, so other checked
                // rows stay checked.
                int position = listView.getPositionForView(view);
                boolean checkedState = listView.isItemChecked(position);
                listView.setItemChecked(position, !checkedState);

                updateReadButton();
            }

            @Override
            protected void pressParent(View view) {
                setPressedForView(view, true);
            }

            @Override
            protected void releaseParent(View view) {
                setPressedForView(view, false);
            }

            // Presses the on-screen child whose position matches the tick's row and stops at the
            // first match.
            private void setPressedForView(View button, boolean isPressed) {
                int position = listView.getPositionForView(button);
                int count = listView.getChildCount();
                for (int i = 0; i < count; i++) {
                    View it = listView.getChildAt(i);
                    int itPosition = listView.getPositionForView(it);
                    if (position == itPosition) {
                        it.setPressed(isPressed);
                        break;
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves only the tapped row checked, whatever the list's own toggle did to it
                // before this callback.
                selectSingleItem(listView, view);
                updateReadButton();
                MaximCategoryDrawerFragment.this.onItemSelected(parent, view, position);
            }
        });
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports every checked node; with none checked, the array is empty.
                setupHeadMenuTouchDelegate(v);
            }
        });

        // Either button switches the list to its node group; clicking the one already selected
        // only saves its checks again.
        ViewUtils.setClickListeners(view, buttonIds, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // update list
                selectButton(v.getId());
            }
        });

        updateReadButton();
    }

    private void updateReadButton() {
        if (listView != null && readButton != null) {
            if (listView.getCheckedItemCount() > 0) {
                readButton.setText(StringRes.category__read_button__read_selected);
            } else {
                readButton.setText(StringRes.category__read_button__read_all);
            }
        }
    }

    protected void onItemSelected(AdapterView<?> parent, View view, int position) {
        Object item = parent.getItemAtPosition(position);

        notifySelected(getActivity(), item);
    }

    /**
     * Ignores the clicked view and sends the nodes checked in the current list.
     */
    protected void setupHeadMenuTouchDelegate(View holder) {
        notifyNodesSelected(getActivity(), getSelectedCategoryNodes());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        listView = null;
        readButton = null;
    }

    @Override
    protected CategoryNode[] getSelectedCategoryNodes() {
        CategoryNode[] selectedNodes;

        // Without a list the result is an empty array, never null.
        if (listView == null) {
            selectedNodes = new CategoryNode[0];
        } else {
            SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();

            int count = checkedItemPositions.size();
            ArrayList<CategoryNode> arrayList = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                int key = checkedItemPositions.keyAt(i);
                // The checked-positions array can hold keys set to false, so only true values
                // count.
                if (checkedItemPositions.get(key)) {
                    arrayList.add((CategoryNode) listView.getItemAtPosition(key));
                }
            }

            selectedNodes = arrayList.toArray(new CategoryNode[arrayList.size()]);
        }
        return selectedNodes;
    }

    @Override
    protected void onNodesLoaded(CategoryNode rootNode) {
        this.rootItem = rootNode;
        // Before any button was chosen (-1), or after a restore that read 0, the menu list is
        // shown first.
        if (selectedButtonId <= 0) {
            this.selectButton(IdRes.category__menu);
        } else {
            this.selectButton(selectedButtonId);
        }
    }

    private void selectButton(int buttonId) {
        View fragmentView = this.getView();
        if (fragmentView == null) {
            return;
        }

        // Before the list is replaced, the button that is currently selected has the list's checks
        // saved under its id. The clone keeps them from following later changes to the list's live
        // array.
        for (int id : buttonIds) {
            View button = fragmentView.findViewById(id);
            if (button == null) {
                continue;
            }

            if (button.isSelected()) {
                if (listView.getCheckedItemCount() > 0) {
                    savedCheckedStates.put(id, listView.getCheckedItemPositions().clone());
                } else {
                    savedCheckedStates.put(id, null);
                }

            }

            if (id != buttonId) {
                button.setSelected(false);
            }
        }

        // The list is refilled only when the target button was not already selected, so
        // reselecting it keeps the current items and checks.
        View button = fragmentView.findViewById(buttonId);
        if (!button.isSelected()) {
            button.setSelected(true);
            populateList(buttonId);
        }

        // Recorded even when nothing changed, so onSaveInstanceState writes the button on screen.
        selectedButtonId = buttonId;
    }

    protected void populateList(int buttonId) {
        SectionAdapter adapter = getAdapter();
        if (adapter != null && rootItem != null) {
            String nodeName = null;
            if (buttonId == IdRes.category__menu) {
                nodeName = "sections";
            } else if (buttonId == IdRes.category__tags) {
                nodeName = "tags";
            }

            CategoryNode ksectionsNode = rootItem.findNode(nodeName);

            // When the node is not found, the list is left empty.
            adapter.clear();
            if (ksectionsNode != null) {
                adapter.addAll(ksectionsNode.getChildren());
            }
            adapter.notifyDataSetChanged();
        }

        // Runs even without an adapter or root, replacing the list's checks with those saved for
        // this button, or clearing them when none were saved.
        restoreCheckedState(listView, savedCheckedStates.get(buttonId));
        updateReadButton();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the checks of the list now on screen are written; the entries in savedCheckedStates
        // for the other button are not put in the bundle.
        saveCheckedItems(outState);

        outState.putInt("com.m039.base.library.fragment.custom.extra.saved_selected_button", selectedButtonId);
    }

    private void saveCheckedItems(Bundle outState) {
        // Stays null when there is no list or nothing is recorded, and then null is stored.
        int[] checkedItemPositions = null;

        if (listView != null) {
            SparseBooleanArray checkedItemPositionsArray = listView.getCheckedItemPositions();
            if (checkedItemPositionsArray != null) {
                int size = checkedItemPositionsArray.size();
                if (size > 0) {
                    checkedItemPositions = new int[size];
                    int checkedCount = 0;
                    for (int i = 0; i < size; i++) {
                        int key = checkedItemPositionsArray.keyAt(i);
                        if (checkedItemPositionsArray.get(key)) {
                            checkedItemPositions[checkedCount++] = key;
                        }
                    }
                    // Trims the array to the true entries: keys 1, 3 and 5 with 3 set to false
                    // give [1, 5].
                    checkedItemPositions = Arrays.copyOf(checkedItemPositions, checkedCount);
                }
            }
        }

        outState.putIntArray("com.m039.base.library.fragment.custom.extra.saved_checked_item_positions", checkedItemPositions);
    }

    private void restoreCheckedItems(Bundle savedInstanceState) {
        // Saved positions are attached only to the restored button; a button id of 0 or less, or a
        // missing or empty array, leaves savedCheckedStates untouched.
        if (selectedButtonId > 0) {
            SparseBooleanArray itemPositions = savedCheckedStates.get(selectedButtonId);

            if (itemPositions == null) {
                itemPositions = new SparseBooleanArray();

                int[] checkedItemPositions = savedInstanceState.getIntArray("com.m039.base.library.fragment.custom.extra.saved_checked_item_positions");

                if (checkedItemPositions != null && checkedItemPositions.length > 0) {
                    for (int pos : checkedItemPositions) {
                        itemPositions.put(pos, true);
                    }

                    savedCheckedStates.put(selectedButtonId, itemPositions);
                }
            }
        }
    }

    protected SectionAdapter getAdapter() {
        return listView != null ? (SectionAdapter) listView.getAdapter() : null;
    }

    /**
     * Unchecks every other checked row, and checks the clicked row only if it is not checked
     * already.
     */
    private static void selectSingleItem(ListView listView, View view) {
        if (listView == null || view == null) {
            return;
        }

        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        int clickedItemPos = listView.getPositionForView(view);

        int selectedNumber = checkedItemPositions.size();
        for (int i = 0; i < selectedNumber; i++) {
            int key = checkedItemPositions.keyAt(i);
            if (key != clickedItemPos && checkedItemPositions.get(key)) {
                listView.setItemChecked(key, false);
            }
        }

        if (!checkedItemPositions.get(clickedItemPos)) {
            listView.setItemChecked(clickedItemPos, true);
        }
    }

    private static void uncheckAll(ListView listView) {
        if (listView == null) {
            return;
        }

        // Every position the list has recorded is set to unchecked.
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();

        int size = checkedItemPositions.size();

        for (int i = 0; i < size; i++) {
            listView.setItemChecked(checkedItemPositions.keyAt(i), false);
        }
    }

    private static void restoreCheckedState(ListView listView, SparseBooleanArray checkedState) {
        if (listView == null) {
            return;
        }

        // Clears all checks first so positions checked under the other button do not carry over,
        // then applies each saved key with its saved value.
        uncheckAll(listView);
        if (checkedState == null) {
            return;
        }

        int size = checkedState.size();
        for (int i = 0; i < size; i++) {
            int key = checkedState.keyAt(i);
            listView.setItemChecked(key, checkedState.get(key));
        }
    }

    /**
     * Adapter of category nodes whose row layout comes from the subclass. Rows show the title of
     * the node's KSection data, and touches on the tick view go to onItemClicked and the press
     * hooks, apart from the list's own row click.
     */
    private static abstract class SectionAdapter extends ArrayAdapter<CategoryNode> {
        private static class ViewHolder {
            private TextView title;
            private View tickView;
        }

        public SectionAdapter(Context context) {
            // Resource id 0 is passed because getView inflates getItemLayoutId itself.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = getInflater().inflate(getItemLayoutId(),
                        parent,
                        false);

                holder = new ViewHolder();

                holder.title = (TextView) convertView.findViewById(IdRes.title);

                holder.tickView = convertView.findViewById(IdRes.tick);
                // Rows without a tick view react only to the list's own item click.
                if (holder.tickView != null) {
                    holder.tickView.setOnTouchListener(touchListener);
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            KSection section = getSection(position);
            // Nodes whose data is not a KSection leave the title text as it is.
            if (section != null && holder.title != null) {
                holder.title.setText(section.getTitle());
            }

            return convertView;
        }

        protected abstract int getItemLayoutId();

        // Only ACTION_DOWN is consumed; ACTION_UP triggers the click but is not consumed.
        private View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = true;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    // Consuming the down event makes the tick the target for the rest of the
                    // gesture, so the up or cancel that follows reaches this listener.
                    pressParent(v);
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        onItemClicked(v);
                        releaseParent(v);
                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        releaseParent(v);
                    }
                    handled = false;
                }

                return handled;
            }
        };

        /**
         * The default press hooks mark the tick's direct parent; the fragment overrides them to
         * press the list child that holds the tick.
         */
        protected void pressParent(View tick) {
            final View view = (View) tick.getParent();
            view.setPressed(true);
        }

        protected void releaseParent(View tick) {
            final View view = (View) tick.getParent();
            view.setPressed(false);
        }

        protected abstract void onItemClicked(View tick);

        /**
         * Returns null when the node's data is not a KSection.
         */
        private KSection getSection(int position) {
            CategoryNode node = getItem(position);

            Object data = node.getData();

            KSection section = null;

            if (data instanceof KSection) {
                section = (KSection) data;
            }

            return section;
        }

        private LayoutInflater getInflater() {
            return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

}
