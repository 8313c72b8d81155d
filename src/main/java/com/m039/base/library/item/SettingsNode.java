/*
 * Describes the settings screens as a tree of nodes, each tagged with resource ids for its label,
 * title, value, icon and hidden flag. Static prototype nodes are filled in by instance
 * initializers. SettingsRootNode then copies them into its child list with display levels, so the
 * tree shared through getSettingsRoot holds copies rather than the prototypes. Screens walk that
 * tree by matching a child's titleId, and optionally its valueId, which for account nodes is the
 * numeric account type. isHidden resolves visibility against Resources at display time.
 */
package com.m039.base.library.item;

import android.content.res.Resources;

import com.m039.kula.library.resources4.AppResources;

import java.util.ArrayList;

/**
 * Nodes that connect settings item. Used to traverse through structure to show
 * right screen.
 */
public class SettingsNode {

	/**
	 * Aliases of resource id constants; titleId, valueId and iconId default to emptyId when they
	 * are not set.
	 */
	public static final int emptyId = AppResources.IdRes.empty;
	public static final int settingsId = AppResources.IdRes.settings;
	public static final int accountsId = AppResources.IdRes.accounts;
	public static final int accountId = AppResources.IdRes.account;
	public static final int textId = AppResources.IdRes.text;
	public static final int aboutId = AppResources.IdRes.about;
	public static final int noteId = AppResources.IdRes.note;
	public static final int openGraphId = AppResources.IdRes.open_graph;
	public static final int rateUsId = AppResources.IdRes.rate_us;
	public static final int kulaId = AppResources.IdRes.kula;
	public static final int bugId = AppResources.IdRes.bug;
	public static final int ideaId = AppResources.IdRes.idea;
	public static final int developerId = AppResources.IdRes.developer;
	public static final int applicationId = AppResources.IdRes.application;
	public static final int contactsId = AppResources.IdRes.contacts;
	
	public static SettingsNode aboutDeveloperNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__about__developer);
			setValueId(developerId);
			setTitleId(aboutId);
			// -1 is the default level; SettingsRootNode overwrites it on its copies.
			setLevel(-1);
		}
	};
	
	public static SettingsNode aboutApplicationNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__about__application);
			setValueId(applicationId);
			setTitleId(aboutId);
			setLevel(-1);
		}
	};

	public static SettingsNode aboutContactsNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__about__contacts);
			// Only nodes given a hidden resource can ever be hidden; the rest get false from
			// isHidden.
			setHiddenResId(AppResources.BoolRes.settings_node__about__contacts_hide);
			setValueId(contactsId);
			setTitleId(aboutId);
			setLevel(-1);
		}
	};

	public static SettingsNode bugNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__bug);
			setTitleId(noteId);
			setValueId(ideaId);
			setHiddenResId(AppResources.BoolRes.settings_node__bug_hide);
			setLevel(-1);
		}
	};

	public static SettingsNode ideaNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__idea);
			setTitleId(noteId);
			setValueId(bugId);
			setLevel(-1);
		}
	};

	public static SettingsNode rateUsNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__rate_us);
			setTitleId(rateUsId);
			setLevel(-1);
			setEnabled(false);
		}
	};

	public static SettingsNode openGraphNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__open_graph);
			setTitleId(openGraphId);
			setLevel(-1);
		}
	};
	
	// account types: 0 kula, 1 facebook, 2 vkontakte, 3 twitter
	public static int[] accountTypes = new int[] { 0, 1, 2, 3 };

	public static SettingsNode accountsNode = new SettingsNode() {
		{
			setId(AppResources.StringRes.settings_node__accounts);
			setTitleId(accountsId);
			setLevel(-1);
			setHiddenResId(AppResources.BoolRes.settings_node__accounts__hide);
			
			ArrayList<SettingsNode> children = new ArrayList<SettingsNode>();
			SettingsNode node = new SettingsNode();
			
			// One child is built per account type, each with title accountId and a value equal to
			// the type; SettingsScreen looks for exactly that pair with findChildByIds. Types 0
			// and 2 get a hidden resource, while types 1 and 3 have none and are never hidden.
			for (int account : accountTypes) {
				AccountResource accountRes = AccountResource.getInstance(account);
				node = new SettingsNode();
				node.setTitleId(accountId);
				node.setValueId(account);
				node.setId(accountRes.getNameResId());
				node.setLevel(1);
				
				if (account == 0) {
					node.setIconId(AppResources.DrawableRes.settings__accounts__icon__kula);
					node.setHiddenResId(AppResources.BoolRes.settings_node__accounts__kula_hide);
				} else if (account == 2) {
					node.setIconId(AppResources.DrawableRes.settings__accounts__icon__vk);
					node.setHiddenResId(AppResources.BoolRes.settings_node__accounts__vk_hide);
				} else if (account == 3) {
					node.setIconId(AppResources.DrawableRes.settings__accounts__icon__tw);
				} else if (account == 1) {
					node.setIconId(AppResources.DrawableRes.settings__accounts__icon__fb);
				}

				children.add(node);
			}
			
			setChildren(children);
		}
	};

	/**
	 * Static fields initialise in textual order, and SettingsRootNode's initializer copies the
	 * prototype nodes above. This field must therefore stay after them, or the copy constructor
	 * receives null.
	 */
	public static SettingsRootNode settingsRoot = new SettingsRootNode();

	public static SettingsRootNode getSettingsRoot() {
		return settingsRoot;
	}

	public int id;
	public Boolean enabled = true;
	/**
	 * -1 marks "no hidden resource", and isHidden then returns false without reading Resources.
	 */
	public int hiddenResId = -1;
	public Integer level = -1;
	public Integer titleId = SettingsNode.emptyId;
	public Integer valueId = SettingsNode.emptyId;
	public Integer iconId = SettingsNode.emptyId;
	/**
	 * Never null; setChildren refills this list rather than replacing it.
	 */
	public ArrayList<SettingsNode> children = new ArrayList<SettingsNode>();

	public SettingsNode() {
	}
	
	/**
	 * Field initializers run first, so children is a fresh list and setChildren copies the other
	 * node's children into it. The copy thus has its own list but shares the child nodes
	 * themselves.
	 */
	public SettingsNode(SettingsNode other) {
		setId(other.getId());
		setTitleId(other.getTitleId());
		setLevel(other.getLevel());
		setChildren(other.getChildList());
		setValueId(other.getValueId());
		setEnabled(other.isEnabled());
		setHiddenResId(other.getHiddenResId());
		setIconId(other.getIconId());
	}

	public Boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getHiddenResId() {
		return hiddenResId;
	}

	public void setHiddenResId(int hiddenResId) {
		this.hiddenResId = hiddenResId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Integer getLevel() {
		return level;
	}

	public void setTitleId(int titleId) {
		this.titleId = titleId;
	}

	public Integer getTitleId() {
		return titleId;
	}

	public Integer getValueId() {
		return valueId;
	}

	public void setValueId(Integer valueId) {
		this.valueId = valueId;
	}

	public Integer getIconId() {
		return iconId;
	}

	public void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public void setChildren(ArrayList<SettingsNode> children) {
		// Passing this node's own list clears it before addAll runs, which leaves it empty.
		this.children.clear();
		this.children.addAll(children);
	}

	public ArrayList<SettingsNode> getChildList() {
		return children;
	}

	public boolean isHidden(Resources resources) {
		return hiddenResId == -1 ? false : resources.getBoolean(hiddenResId);
	}
	
	/**
	 * Returns the first direct child with this titleId, or null; only one level is searched, and
	 * getTitleId is unboxed for the comparison.
	 */
	SettingsNode findChild(int titleId) {
		for (SettingsNode settings : getChildList()) {
			if (settings.getTitleId() == titleId) {
				return settings;
			}
		}
		
		return null;
	}
	
	/**
	 * Like findChild, but the valueId must match as well, which tells apart siblings that share a
	 * title, such as the account nodes.
	 */
	SettingsNode findChildByIds(int titleId, int valueId) {
		for (SettingsNode settings : getChildList()) {
			if (settings.getTitleId() == titleId &&
					settings.getValueId() == valueId) {
				return settings;
			}
		}
		
		return null;
		
	}
	
	//
	// Settings root screen.
	//

	public static class SettingsRootNode extends SettingsNode {
		
		{
			// The root itself keeps level -1, while its children are set to level 1 or 2 below.
			setId(AppResources.StringRes.settings_node__settings);
			setTitleId(settingsId);
			setLevel(-1);
		
			ArrayList<SettingsNode> level1 = new ArrayList<SettingsNode>();
			SettingsNode[] rawNodes = new SettingsNode[] {
					accountsNode,
					aboutDeveloperNode,
					aboutApplicationNode,
					aboutContactsNode,
			};
			
			// Copying leaves the prototypes unchanged, and the accounts copy still holds the
			// account children, so they are reachable from the root.
			for (SettingsNode node : rawNodes) {
				SettingsNode copy = new SettingsNode(node);
				copy.setLevel(1);
				level1.add(copy);
			}
			
			rawNodes = new SettingsNode[] {
					bugNode,
					ideaNode,
					rateUsNode,
				};
			// bugNode, ideaNode and rateUsNode get level 2; the earlier group gets level 1.
			for (SettingsNode node : rawNodes) {
				SettingsNode copy = new SettingsNode(node);
				copy.setLevel(2);
				level1.add(copy);
			}
			
			setChildren(level1);
		}

	}

}
