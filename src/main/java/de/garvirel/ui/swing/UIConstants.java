package de.garvirel.ui.swing;

/**
 * All global constants of the UI.
 */
public class UIConstants {
}
