package org.peltara.gui;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * One tab a page: each HTML page is read from the classpath beside the owner's class.
 */
public class TabbedHelpPane extends JTabbedPane {

	public TabbedHelpPane(JFrame owner, String[] fileNames, String[] tabNames) {
		for (int i = 0; i < fileNames.length; i++) {
			JEditorPane page = new JEditorPane();
			page.setEditable(false);
			try {
				page.setPage(owner.getClass().getResource(fileNames[i]));
			} catch (IOException e) {
				page.setText("Cannot read " + fileNames[i]);
			}
			addTab(tabNames[i], new JScrollPane(page));
		}
	}
}
