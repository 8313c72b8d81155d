/*
 * Builds a tree of category nodes from a flat collection of KSection records that link to each
 * other by parent id, and lets callers search that tree by name. buildTree wraps each section in a
 * NamedNode keyed by the section's key and groups those nodes by parent id. It then sorts each
 * group by position, attaches each group to its parent node, and returns a RootNode holding the
 * group whose parent id is "root". Each node keeps its section in data, which the position
 * comparator reads back.
 */
package com.m039.base.library.item;

import com.m039.base.library.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Node for linking categories.
 */
public class CategoryNode {
	
	/**
	 * Set to true only by RootNode's constructor.
	 */
	protected boolean isRoot = false;
	protected Object data = null;

	public static class RootNode extends CategoryNode {
		public RootNode(ArrayList<CategoryNode> children) {
			super(null, children);
			isRoot = true;
		}
	}
	
	public static class NamedNode extends CategoryNode {
		public NamedNode(String name, ArrayList<CategoryNode> children) {
			super(name, children);
		}
	}
	
	public static RootNode buildTree(Collection<KSection> sections) {
		HashMap<String, CategoryNode> nameMap = new HashMap<String, CategoryNode>();
		
		// creates nodes and map name->node
		for (KSection cat : sections) {
			NamedNode node = new NamedNode(cat.getKey(), null);
			node.setData(cat);
			nameMap.put(node.getName(), node);
		}
		
		HashMap<String, ArrayList<CategoryNode>> childrenMap = 
				new HashMap<String, ArrayList<CategoryNode>>();
		
		// create map parentName->childNodes
		for (KSection cat : sections) {
			String parent = cat.getParentId();
			ArrayList<CategoryNode> childList = childrenMap.get(parent);

			if (childList == null) {
				childList = new ArrayList<CategoryNode>();
				childrenMap.put(parent, childList);
			}
			
			// A duplicate key leaves only the last node in nameMap, so that one node is added to
			// its parent's list once per duplicate section.
			childList.add(nameMap.get(cat.getKey()));
		}
		
		// connect parent with chidrens
		
		for (String category : childrenMap.keySet()) {
			CategoryNode node = nameMap.get(category);
			ArrayList<CategoryNode> children = childrenMap.get(category);
			if (children != null) {
				Collections.sort(children, positionComparator);
			}
			
			if (node != null) {
				// Assigned directly, bypassing the constructor's normalisation; every group built
				// above holds at least one node.
				node.children = children;
			}
		}
		
		return createRootWithChildren(childrenMap.get("root"));
	}
	
	/**
	 * Orders nodes by their sections' mPositionPlace. A missing section or position compares as
	 * equal, so the stable sort leaves such nodes in insertion order. Data must be a KSection or
	 * the cast throws.
	 */
	static Comparator<CategoryNode> positionComparator = new Comparator<CategoryNode>() {
		@Override
		public int compare(CategoryNode lhs, CategoryNode rhs) {
			KSection c1 = (KSection) lhs.getData();
			KSection c2 = (KSection) rhs.getData();
			
			if (c1 == null || c2 == null ||
					c1.mPositionPlace == null || c2.mPositionPlace == null)  {
				return 0;
			} else {
				return c1.mPositionPlace.compareTo(c2.mPositionPlace);
			}
		}
	};

	public static RootNode createRoot() {
		return new RootNode(null);
	}
	
	public static RootNode createRootWithChildren(ArrayList<CategoryNode> children) {
		return new RootNode(children);
	}
	
	protected String name;
	protected ArrayList<CategoryNode> children;
	
	//
	// ctor
	//
	
	protected CategoryNode(String name, ArrayList<CategoryNode> children) {
		// The name becomes "" whenever isValidString rejects it, which lets findNode call equals
		// on it with no null check.
		if (ResourceUtils.isValidString(name)) {
			this.name = name;
		} else {
			this.name = "";
		}
		
		// An empty list is stored as null; getChildren later replaces that null with a fresh list.
		if (children == null || children.size() == 0) {
			this.children = null;
		} else {
			this.children = children;
		}
	}
	
	//
	// Java
	//
	
	@Override
	public String toString() {
		return String.format("CN %s", name);
	}
	
	/**
	 * Depth-first pre-order search that returns the first node whose name equals the argument, or
	 * null. Each visited leaf gets an empty child list allocated as a side effect of getChildren.
	 */
	public CategoryNode findNode(String name) {
		if (this.name.equals(name)) {
			return this;
		}
		
		for (CategoryNode child : getChildren()) {
			CategoryNode node = child.findNode(name);
			if (node != null) {
				return node;
			}
		}
		
		return null;
	}
	
	//
	// Getters, Setters
	//
	
	public String getName() {
		return name;
	}

	/**
	 * Returns not-null list of children. You can modify it.
	 */
	public ArrayList<CategoryNode> getChildren() {
		// Because the list is created lazily, callers can add children to a leaf through the
		// returned list.
		if (children == null) {
			children = new ArrayList<CategoryNode>();
		}
		return children;
	}
	
	public boolean isLeaf() {
		return getChildren().isEmpty();
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
