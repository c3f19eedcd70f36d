/*
 * Lets a file chooser show only folders and files with the added extensions. Callers add
 * extensions and a description before use. Matching compares the lowercased text after the last
 * dot of the file name, so case never matters.
 */
package org.peltara.io;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show folders and the files with one of the given extensions.
 */
public class ExampleFileFilter extends FileFilter {

    private final List<String> extensions = new ArrayList<String>();
    private String description = "";

    public void addExtension(String extension) {
        extensions.add(extension.toLowerCase());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        // A name with no dot is rejected, and "a.tar.gz" matches only "gz".
        return dot >= 0 && extensions.contains(name.substring(dot + 1));
    }

    @Override
    public String getDescription() {
        // With "gal" and "txt" added and the description "Galaxies", this gives "Galaxies (*.gal,
        // *.txt)".
        return description + " (*." + String.join(", *.", extensions) + ")";
    }
}
