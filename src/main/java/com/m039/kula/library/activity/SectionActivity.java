package com.m039.kula.library.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.m039.base.library.item.Category;
import com.m039.base.library.item.CategoryNode;
import com.m039.base.library.item.CategoryUtils;
import com.m039.base.library.item.KSection;
import com.m039.kula.library.fragment.NavigationBarFragment;
import com.m039.kula.library.fragment.SearchFragment;
import com.m039.kula.library.fragment.SectionFragment;
import com.m039.kula.library.resources.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the navigation bar, section and search fragments, and passes the type filter from the
 * launching intent to the search fragment. The search panel lists the sections of the shown level
 * of the stored section tree and the navigation bar its path; a section with subsections opens
 * them, any other is returned to the caller alone as the categories extra.
 */
public class SectionActivity extends Activity {

    View rootView = null;

    int typeFilter = 1;

    /**
     * From the tree's root to the shown level; empty when there is no tree.
     */
    ArrayList<CategoryNode> path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Resources.Layout.a_section);

        {
            Intent intent = getIntent();
            if (intent != null) {
                // Falls back to 1 when the extra is absent or there is no intent.
                typeFilter = intent.getIntExtra("extra.type_filter", typeFilter);
            }
        }

        restoreState(savedInstanceState);
        addFragments(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // Without stored sections the list stays empty.
        CategoryNode node = CategoryUtils.getCategoryTree(this);
        if (node != null) {
            path.add(node);

            ArrayList<String> names = savedInstanceState != null ?
                    savedInstanceState.getStringArrayList("path") : null;
            if (names != null) {
                for (String name : names) {
                    node = node.findNode(name);
                    if (node == null) {
                        break;
                    }
                    path.add(node);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ArrayList<String> names = new ArrayList<>();
        for (CategoryNode node : opened()) {
            names.add(node.getName());
        }
        outState.putStringArrayList("path", names);
    }

    @Override
    protected void onStart() {
        super.onStart();

        showSections();
    }

    /**
     * Fills the navigation bar and the search panel's list from the path; a tap on the bar's
     * n-th view shows level n again.
     */
    private void showSections() {
        NavigationBarFragment navigationBarFragment = findNavigationBarFragment();
        if (navigationBarFragment != null) {
            navigationBarFragment.setPath(titles(opened()), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    path.subList((Integer) v.getTag() + 1, path.size()).clear();
                    showSections();
                }
            });
        }

        final ArrayList<CategoryNode> sections = path.isEmpty() ?
                new ArrayList<CategoryNode>() : path.get(path.size() - 1).getChildren();

        SearchFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            searchFragment.setSections(titles(sections), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openSection(sections.get(position));
                }
            });
        }
    }

    /**
     * The path without the root.
     */
    private List<CategoryNode> opened() {
        return path.subList(Math.min(1, path.size()), path.size());
    }

    private static ArrayList<String> titles(List<CategoryNode> nodes) {
        ArrayList<String> titles = new ArrayList<>();
        for (CategoryNode node : nodes) {
            titles.add(((KSection) node.getData()).getTitle());
        }
        return titles;
    }

    private void openSection(CategoryNode node) {
        if (!node.isLeaf()) {
            path.add(node);
            showSections();
        } else {
            // The chosen section alone, as a top-level entry: the head keeps only those.
            ArrayList<Category> chosen = CategoryUtils.categoriesFromNodes(new CategoryNode[] {node});
            chosen.get(0).setParentId(KSection.ID_ROOT);

            Intent data = new Intent();
            data.putParcelableArrayListExtra("com.m039.base.library.activity.extra.categories", chosen);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void addFragments(Bundle savedInstanceState) {

        // Fragments are added only on first creation; after recreation the FragmentManager
        // restores them, and adding again would stack duplicates in each container.
        if (savedInstanceState == null) {

            NavigationBarFragment navigationBarFragment = NavigationBarFragment.newInstance();
            SectionFragment sectionFragment = SectionFragment.newInstance();
            // typeFilter is already read from the intent here, so the search fragment receives it.
            SearchFragment searchFragment = SearchFragment.newInstance(typeFilter);

            getFragmentManager()
                    .beginTransaction()
                    .add(Resources.Id.navigation_bar, navigationBarFragment)
                    .add(Resources.Id.section, sectionFragment)
                    .add(Resources.Id.search, searchFragment)
                    .commit();

        } else {

            findNavigationBarFragment();
            findSectionFragment();
            findSearchFragment();
        }
    }

    @Override
    public void onBackPressed() {
        SearchFragment searchFragment = findSearchFragment();

        // Back first closes an open search; the default back action runs only when there is no
        // search fragment or it is closed.
        if (searchFragment != null && searchFragment.isOpen()) {
            searchFragment.hide();
        } else {
            super.onBackPressed();
        }
    }

    private NavigationBarFragment findNavigationBarFragment() {
        return (NavigationBarFragment) getFragmentManager()
                .findFragmentById(Resources.Id.navigation_bar);
    }

    private SectionFragment findSectionFragment() {
        return (SectionFragment) getFragmentManager()
                .findFragmentById(Resources.Id.section);
    }

    /**
     * Null when the container holds no fragment.
     */
    private SearchFragment findSearchFragment() {
        return (SearchFragment) getFragmentManager()
                .findFragmentById(Resources.Id.search);
    }
}
