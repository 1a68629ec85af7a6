/*
 * Opens a 400 by 100 window to show a panel drawn by TigerInfoPanelUI, laid over a
 * SimpleGradientPanel background that runs between two fixed colors; closing the window exits the
 * application.
 */
package de.garvirel.ui.tiger;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class TestTigerInfoPanelUI {

	private static Color startColor = new Color(0xc5, 0xc5, 0xc4);
	private static Color endColor = new Color(0x97, 0x95, 0x96);
	
	public static void main(String[] args) {
		
		try {
			// If the system look and feel cannot be set, the default stays and the window still
			// opens.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());	
		}
		catch(Exception exc) {
			// ignore
		}
		JFrame vFrame = new JFrame();
		vFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		vFrame.setSize(400, 100);
		
		vFrame.getContentPane().setLayout(new BorderLayout());
		SimpleGradientPanel vBackgroundPanel = new SimpleGradientPanel(startColor, endColor);
		vFrame.getContentPane().add(vBackgroundPanel, BorderLayout.CENTER);
			
		JPanel vPanel = new JPanel();
		vPanel.setUI(new TigerInfoPanelUI());
		vPanel.setBorder(new EmptyBorder(10,10,10,10));
		// The gradient panel needs its own BorderLayout so that the inner panel fills it.
		vBackgroundPanel.setLayout(new BorderLayout());
		vBackgroundPanel.add(vPanel, BorderLayout.CENTER);
		vFrame.setTitle("Tiger Info Panel");
		vFrame.setVisible(true);
	}
	
	
}
