/*
 * Maps a node id to a predefined screen: the path of SettingsNode objects from the shared settings
 * root down to the node to show, plus a Bundle of extras. Each screen starts with the root and
 * adds children one level at a time through lastNode, findChild and findChildByIds. The screens
 * are static singletons, so every caller of forNodeId gets the same node list and the same extras
 * instance.
 */
package com.m039.base.library.item;

import android.os.Bundle;

import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

public class SettingsScreen {

	public static final int aboutId = SettingsNode.aboutId;
	public static final int settingsId = SettingsNode.settingsId;
	public static final int accountsId = SettingsNode.accountsId;
	public static final int kulaStaticId = AppResources.IdRes.kula_static;
	public static final int fbStaticId = AppResources.IdRes.fb_static;
	public static final int twStaticId = AppResources.IdRes.tw_static;
	public static final int vkStaticId = AppResources.IdRes.vk_static;
	public static final int ideaId = SettingsNode.ideaId;
	public static final int kulaId = SettingsNode.kulaId;
	
	//
	// Predefined screens
	//

	static SettingsScreen defaultScreen = new SettingsScreen() {
		{
			// The root must be added first, because lastNode reads the final element and throws on
			// an empty list.
			addNode(SettingsNode.getSettingsRoot());
		}
	};

	static SettingsScreen aboutScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildByIds(lastNode(), aboutId, SettingsNode.developerId);
		}
	};

	static SettingsScreen accountsScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
		}
	};

	static SettingsScreen kulaAccountScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
			// Value 0 selects the account child of type 0 under the accounts node.
			addChildByIds(lastNode(), SettingsNode.accountId, 0);
		}
	};
	
	static SettingsScreen kulaOpenScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
			// This path stops at the accounts node and requests account type 0 through an extra
			// instead of adding the account node itself.
			getExtras().putInt("com.m039.kula.library.widget.main.extra.account_to_open", 0);
		}
	};
	
	static SettingsScreen fbAccountScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
			addChildByIds(lastNode(), SettingsNode.accountId, 1);
		}
	};
	
	static SettingsScreen twAccountScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
			addChildByIds(lastNode(), SettingsNode.accountId, 3);
		}
	};
	
	static SettingsScreen vkAccountScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildById(lastNode(), accountsId);
			addChildByIds(lastNode(), SettingsNode.accountId, 2);
		}
	};
	
	static SettingsScreen ideaNoteScreen = new SettingsScreen() {
		{
			addNode(SettingsNode.getSettingsRoot());
			addChildByIds(lastNode(), SettingsNode.noteId, ideaId);
		}
	};

	protected SettingsScreen() {
	}

	//
	// Main
	//

	public static SettingsScreen forNodeId(int nodeId) {
		
		// Checks run in order and the first match wins; -1 also yields the default screen, and an
		// unknown id returns null.
		if (nodeId == aboutId) {
			return aboutScreen;
		}
		
		if (nodeId == SettingsNode.settingsId || nodeId == -1) {
			return defaultScreen;
		}
		
		if (nodeId == accountsId) {
			return accountsScreen;
		}
		
		if (nodeId == kulaId) {
			return kulaOpenScreen;
		}
		
		if (nodeId == kulaStaticId) {
			return kulaAccountScreen;
		}
		
		if (nodeId == ideaId) {
			return ideaNoteScreen;
		}
		
		if (nodeId == fbStaticId) {
			return fbAccountScreen;
		}
		
		if (nodeId == twStaticId) {
			return twAccountScreen;
		}
		
		if (nodeId == vkStaticId) {
			return vkAccountScreen;
		}
		
		return null;
	}

	//
	// Listing
	//

	Bundle extras = new Bundle();

	/**
	 * Shared by every user of a static screen, so values put here stay visible to later callers.
	 */
	public Bundle getExtras() {
		return extras;
	}

	ArrayList<SettingsNode> nodes = new ArrayList<SettingsNode>();

	protected void addNode(SettingsNode node) {
		nodes.add(node);
	}

	protected void addChildById(SettingsNode node, int titleId) {
		if (node == null) {
			return;
		}
		
		// findChild returns null when no child matches, and that null is added to the path.
		// lastNode then returns null, and any later addChild call returns early.
		addNode(node.findChild(titleId));
	}

	protected void addChildByIds(SettingsNode node, int titleId, int valueId) {
		if (node == null) {
			return;
		}
		
		addNode(node.findChildByIds(titleId, valueId));
	}

	public ArrayList<SettingsNode> getNodes() {
		return nodes;
	}
	
	/**
	 * Throws IndexOutOfBoundsException when no node has been added yet.
	 */
	SettingsNode lastNode() {
		return nodes.get(nodes.size() - 1);
	}
}
