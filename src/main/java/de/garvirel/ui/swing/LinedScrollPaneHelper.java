/*
 * Declares a package-private class with no members.
 */
package de.garvirel.ui.swing;

class LinedScrollPaneHelper {
}
