/*
 * Editable combo box that keeps a reference to its editor's text document, so callers can read the
 * typed text and listen to edits as they happen rather than only on selection. Every constructor
 * ends in init, which turns editing on and fetches that document. setDocument swaps the document
 * and keeps the reference in step. The main method is a demo that prints the text on item and
 * document events.
 */
package de.garvirel.ui.swing;

import de.garvirel.ui.model.CollectionComboBoxModel;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class WJEditableComboBox extends JComboBox
{
    /**
     * Stays null if the editor component is not a text component; the listener methods then do
     * nothing.
     */
    private Document document = null;

    /**
     * Creates an empty, editable combo box.
     */
    public WJEditableComboBox()
    {
        super();
        init();
    }

    public WJEditableComboBox(List l)
    {
        super();

        CollectionComboBoxModel m = new CollectionComboBoxModel(l);
        setModel(m);
        init();
    }

    public WJEditableComboBox(String[] m)
    {
        super(m);
        init();
    }

    public WJEditableComboBox(ComboBoxModel m)
    {
        super(m);
        init();
    }

    private void init()
    {
        setEditable(true);

        try
            {
                JTextComponent editor = 
                    (JTextComponent)getEditor().getEditorComponent();

                this.document = editor.getDocument();
            }
        catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public void setText(String s)
    {
        // On an editable combo box the item is selected even when the model doesn't contain it,
        // which puts the string into the editor.
        setSelectedItem(s);
    }

    public String getText()
    {
        try
            {
                // Reads the editor's current text, which can differ from the selected item while
                // the user is still typing.
                return document.getText(0, document.getLength());
            }
        catch (BadLocationException e)
            {
                return null;
            }
    }

    public void setDocument(Document document)
    {
        try
            {
                JTextComponent editor = 
                    (JTextComponent)getEditor().getEditorComponent();

                // Listeners added earlier stay on the old document, so add them again after this
                // call.
                editor.setDocument(document);
                this.document = document;
            }
        catch (Exception e)
            {
                e.printStackTrace();
            }
    }

    public Document getDocument()
    {
        return document;
    }

    public void addDocumentListener(DocumentListener listener)
    {
        if (document != null)
            document.addDocumentListener(listener);
    }

    public void removeDocumentListener(DocumentListener listener)
    {
        if (document != null)
            document.removeDocumentListener(listener);
    }

    public static void main(String[] args)
    {
        JFrame frame = new JFrame("Test");

        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        
        final WJEditableComboBox editableComboBox = new WJEditableComboBox();

        // The demo prints from both kinds of event so you can compare when each one fires.
        editableComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e)
                {
                    System.out.println("itemStateChanged - getText: " + 
                                       editableComboBox.getText());
                }
            });

        editableComboBox.addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e)
                {
                    System.out.println("insertUpdate - getText: " + 
                                       editableComboBox.getText());
                }

                public void removeUpdate(DocumentEvent e)
                {
                    System.out.println("removeUpdate - getText: " + 
                                       editableComboBox.getText());
                }

                public void changedUpdate(DocumentEvent e)
                {
                    System.out.println("changedUpdate - getText: " + 
                                       editableComboBox.getText());
                }
            });

        frame.getContentPane().setLayout(new FlowLayout());
        frame.getContentPane().add(editableComboBox);
        frame.setSize(300,60);
        frame.setVisible(true);
    }
}
