/*
 * A menu bar that builds its own menus. addMenu puts a top-level menu on the bar and addSubMenu
 * nests one under a parent. Every addMenuItem overload and both radio helpers end in addItem,
 * which sets the optional mnemonic and accelerator and attaches the one listener given at
 * construction. Because that single listener hears every item, it has to tell items apart by the
 * event's command or source. Radio items share a ButtonGroup, so selecting one deselects the
 * others in that group.
 */
package org.peltara.actions;

import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * The menu bar, built menu by menu. Every item reports to the listener given here.
 */
public class MenuCreator extends JMenuBar {

	private final ActionListener listener;

	public MenuCreator(ActionListener listener) {
		this.listener = listener;
	}

	public JMenu addMenu(String name, Integer mnemonic) {
		JMenu menu = new JMenu(name);
		if (mnemonic != null) {
			menu.setMnemonic(mnemonic);
		}
		add(menu);
		return menu;
	}

	public JMenu addSubMenu(JMenu parent, String name, Integer mnemonic) {
		JMenu menu = new JMenu(name);
		if (mnemonic != null) {
			menu.setMnemonic(mnemonic);
		}
		parent.add(menu);
		return menu;
	}

	public void addSeparator(JMenu menu) {
		menu.addSeparator();
	}

	public void addMenuItem(JMenu menu, String name) {
		addMenuItem(menu, name, false);
	}

	public void addMenuItem(JMenu menu, String name, boolean checkBox) {
		addMenuItem(menu, name, checkBox, null, null);
	}

	/**
	 * The accelerator key, if any, goes with the platform's menu shortcut modifier.
	 */
	public void addMenuItem(JMenu menu, String name, boolean checkBox, Integer mnemonic, Integer acceleratorKey) {
		// The platform's shortcut mask gives Ctrl+key on Windows and Linux and Cmd+key on macOS.
		addMenuItem(menu, name, checkBox, mnemonic, acceleratorKey,
				Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx());
	}

	/**
	 * @param modifiers the accelerator's modifiers; null for the bare key
	 */
	public void addMenuItem(JMenu menu, String name, boolean checkBox, Integer mnemonic, Integer acceleratorKey,
			Integer modifiers) {
		addItem(menu, checkBox ? new JCheckBoxMenuItem(name) : new JMenuItem(name), mnemonic, acceleratorKey,
				modifiers);
	}

	/**
	 * @return a new button group holding the new radio item
	 */
	public ButtonGroup addNewRadioMenuItem(JMenu menu, String name, Integer mnemonic, Integer acceleratorKey,
			Integer modifiers) {
		// To put more items in this group, pass the returned group to addRadioMenuItem.
		ButtonGroup group = new ButtonGroup();
		addRadioMenuItem(group, menu, name, mnemonic, acceleratorKey, modifiers);
		return group;
	}

	public void addRadioMenuItem(ButtonGroup group, JMenu menu, String name, Integer mnemonic,
			Integer acceleratorKey, Integer modifiers) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(name);
		group.add(item);
		addItem(menu, item, mnemonic, acceleratorKey, modifiers);
	}

	private void addItem(JMenu menu, JMenuItem item, Integer mnemonic, Integer acceleratorKey, Integer modifiers) {
		if (mnemonic != null) {
			item.setMnemonic(mnemonic);
		}
		if (acceleratorKey != null) {
			// A null modifiers value becomes 0, so the accelerator is the bare key, for example F5
			// alone.
			item.setAccelerator(KeyStroke.getKeyStroke(acceleratorKey, modifiers == null ? 0 : modifiers));
		}
		item.addActionListener(listener);
		menu.add(item);
	}
}
