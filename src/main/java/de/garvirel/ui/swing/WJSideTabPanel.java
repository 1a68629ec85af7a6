/*
 * Lays out a horizontal split pane with a card panel of tab contents on the left. On the right
 * sits a main panel with a column of tab labels on its west edge and the caller's content in the
 * centre. The divider has zero size; collapsing moves it to 0, which hides the cards, and
 * expanding moves it back to the stored location. A click on a tab label expands the panel and
 * shows that card, collapses the panel when the open tab is clicked again, or otherwise switches
 * cards. A dummy label that is never displayed sits first in the tab list, so selecting it clears
 * every visible highlight.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.border.LineBorder;
import de.garvirel.ui.layout.VFlowLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * A panel like the JTabbedPane showing a button bar on the left for different content tabs.
 */
public class WJSideTabPanel {

  // *****************************************************************************
  //  VARIABLES 
  // *****************************************************************************
  
  private JSplitPane     _splitPane          = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  private JPanel         _tabButtonsPanel    = new JPanel();
  private JPanel         _tabContentPanel    = new JPanel();
  private JPanel         _mainContentPanel   = new JPanel();
  
  /**
   * Tracks whether the card panel is open; setExpanded is the only place that changes it.
   */
  private boolean        _isExpanded         = true;
  private CardLayout     _layout             = new CardLayout();
  private ActionListener _actionListener     = new ButtonActionListener();
  /**
   * Name of the card last shown; null until the first addTab.
   */
  private String         _currentID          = null;
  private boolean        _hasComponents      = false;
  /**
   * Holds the dummy label first, then each added label in add order; repaint, show and
   * setButtonSelected walk it.
   */
  private Vector         _tabList            = new Vector();
  private Color          _bgColor;
  /**
   * Never added to the button column; selecting it leaves no visible label active.
   */
  private WJTabLabel       _dummyButton        = new WJTabLabel(null, null, null);
  /**
   * Width of the card panel when expanded, restored on every expand.
   */
  private int            _dividerLocation    = 250;

  // *****************************************************************************
  //  ACTION LISTENERS 
  // *****************************************************************************
  private class ButtonActionListener implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      // The clicked label is highlighted before the branch; the collapse branch then overrides
      // this by selecting the dummy.
      setButtonSelected((WJTabLabel)event.getSource());

      // Three cases: when collapsed, open with the clicked card; when the open tab is clicked
      // again, collapse; otherwise switch cards and stay open.
      if (!isExpanded()) {
        // The event's action command is used as the card name, so it must match the actionID the
        // label was added with.
        _layout.show(_tabContentPanel, event.getActionCommand());
        _currentID = event.getActionCommand();
        setExpanded(true);
      } else if (event.getActionCommand().equals(_currentID)) {
        setExpanded(false);
      } else {
        _layout.show(_tabContentPanel, event.getActionCommand());
        _currentID = event.getActionCommand();
      }
    }
  } 

  // *****************************************************************************
  //  CONSTRUCTORS 
  // *****************************************************************************
  public WJSideTabPanel() {
    this(Color.WHITE);
  }

  public WJSideTabPanel(Color bgColor) {
    _bgColor = bgColor;
    
    _splitPane.setRightComponent(_mainContentPanel);
    _splitPane.setLeftComponent(_tabContentPanel);
    _splitPane.setDividerSize(0);
    _splitPane.setBorder(BorderFactory.createEmptyBorder());

    _tabContentPanel.setLayout(_layout);
  
    _tabButtonsPanel.setLayout(new VFlowLayout(0, 0, 0));
    _tabButtonsPanel.setBackground(_bgColor);
    _tabButtonsPanel.setBorder(new LineBorder(new Color(180,180,180), false, true, false, true));
    
    _mainContentPanel.setLayout(new BorderLayout(0, 0));
    _mainContentPanel.add(_tabButtonsPanel, BorderLayout.WEST);
    
    // Placed before any real label so collapsing can select it to clear all highlights.
    _tabList.add(_dummyButton); // always first ...
    
    _splitPane.setDividerLocation(_dividerLocation);
  }

  // *****************************************************************************
  //  PUBLIC METHODS 
  // *****************************************************************************
  public void addTab(String actionID, Icon icon, String text, JComponent content) {
    WJTabLabel button = new WJTabLabel(actionID, icon, text);
    button.setListener(_actionListener);
    _tabList.add(button);

    _tabButtonsPanel.add(button.getView());
    // actionID names the card; show(id) and the click listener look cards up by this name.
    _tabContentPanel.add(content, actionID);

    // Only the first tab added is marked active, matching the card that CardLayout shows first.
    if (!_hasComponents) {
      button.setActive(true);
      _hasComponents = true;
    }
    
    if (_currentID == null) {
      _currentID = actionID;
    }
  }
  
  public void repaint() {
    Iterator iterator = _tabList.iterator();
    
    while (iterator.hasNext()) {
      WJTabLabel tabLabel = (WJTabLabel)iterator.next();
      tabLabel.getView().repaint();
    }
  }
  
  public void show(String id) {
    // Switches the card, marks only the tab with that ID active and expands the panel if it is
    // collapsed.
    _layout.show(_tabContentPanel, id);

    Iterator iterator = _tabList.iterator();
    
    while (iterator.hasNext()) {
      WJTabLabel tabLabel = (WJTabLabel)iterator.next();
      
      // id.equals is called, so id must not be null; an id never added leaves no label active.
      tabLabel.setActive(id.equals(tabLabel.getID()));
    }
    
    _currentID = id;
    
    if (!_isExpanded) {
      setExpanded(true);
    }
  }

  /**
   * Places the caller's main view to the right of the tab labels.
   */
  public void setContent(JComponent content) {
    _mainContentPanel.add(content, BorderLayout.CENTER);
  }

  public void setExpanded(boolean expanded) {
    _isExpanded = expanded;
    
    if (expanded) {
      _splitPane.setDividerLocation(_dividerLocation);
    } else {
      _splitPane.setDividerLocation(0);
      // Selecting the dummy removes the highlight from every visible label while the cards are
      // hidden.
      setButtonSelected(_dummyButton);
    }
  }

  private void setButtonSelected(WJTabLabel tabLabel) {
    Iterator iterator = _tabList.iterator();
    
    while (iterator.hasNext()) {
      WJTabLabel tmpButton = (WJTabLabel)iterator.next();
      // Compares by identity, so exactly the given label is active and all others, the dummy
      // included, are cleared.
      tmpButton.setActive(tmpButton == tabLabel);
    }
  }

  public boolean isExpanded() {
    return _isExpanded;
  }

  public JComponent getView() {
    return _splitPane;
  }
  
  public void setDividerLocation(int dividerLocation) {
    // Stores the width used by later expands and applies it at once.
    _dividerLocation = dividerLocation;
    _splitPane.setDividerLocation(_dividerLocation);
  }
}
