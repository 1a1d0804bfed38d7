/*
 * Builds the complete Swing component tree of a chat window in one constructor and exposes every
 * part through getter and setter pairs, so other code can attach listeners and read or write text.
 * The right-hand control column stacks four white sub-panels. Each one is a two-column grid that
 * pairs an icon button with a text button under a section label. The centre holds an input row
 * above a read-only, scrolling log. Everything hangs off the wrapper panel, which no other panel
 * contains.
 */
package com.calveza.ntalker.window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

/**
 * Field initializers run before the constructor body, so every getter it calls already returns a
 * live component, except chatLogScrollPane, which stays null until the constructor sets it.
 */
public class PartsOfFrame {

	public static final String DICTIONARY_LABEL_STRING = "辞書";
    public static final String TEXT_LABEL_STRING = "テキスト";
    public static final String ANALYZE_LABEL_STRING = "分析";
    public static final String SYSTEM_LABEL_STRING = "システム";

    public static final String SUBMIT_BUTTON_STRING = "発言";
    public static final String LOAD_DICTIONARY_BUTTON_STRING = "読込";
    public static final String SAVE_DICTIONARY_BUTTON_STRING = "保存";
    public static final String CLEAR_DICTIONARY_BUTTON_STRING = "クリア";

    /**
     * This caption matches the dictionary load button's caption; the two buttons are told apart
     * only by the panel that holds them.
     */
    public static final String READ_TEXT_BUTTON_STRING = "読込";

    public static final String COUNT_USED_TIMES_BUTTON_STRING = "使用回数";

    public static final String QUIT_BUTTON_STRING = "終了";

    /**
     * These are plain file names. The constructor passes them to getClass().getResource, which
     * looks them up on the classpath relative to this class's package. The static ImageIcon fields
     * below pass them to ImageIcon(String), which treats them as file paths relative to the
     * working directory.
     */
    public static final String WRITE_DICTIONARY_IMAGE_STRING = "辞書書込small.png";
    public static final String LOAD_DICTIONARY_IMAGE_STRING = "辞書読込small.png";
    public static final String CLEAR_DICTIONARY_IMAGE_STRING = "辞書クリアsmall.png";
    public static final String READ_TEXT_IMAGE_STRING = "テキスト読込small.png";
    public static final String COUNT_USED_TIMES_IMAGE_STRING = "単語使用回数small.png";
    public static final String QUIT_IMAGE_STRING = "プログラム終了small.png";

    /**
     * These sizes are character columns and rows, not pixels: the field is 48 columns wide and the
     * log is 32 rows by 64 columns, which sets their preferred sizes.
     */
    public static final int WIDTH_OF_TEXT_FIELD = 48;
    public static final int WIDTH_OF_TEXT_AREA = 64;
    public static final int HEIGHT_OF_TEXT_AREA = 32;

    /**
     * Each sub-panel grid is 4 rows by 2 columns, which is 8 cells. The control panel stacks the
     * four sub-panels in a single column.
     */
    public static final int ROW_OF_CONTROL_PANEL = 4;
    public static final int COLS_OF_CONTROL_PANEL = 1;
    public static final int ROW_OF_DICTIONARY_PANEL = 4;
    public static final int COLS_OF_DICTIONARY_PANEL = 2;
    public static final int ROW_OF_TEXT_PANEL = 4;
    public static final int COLS_OF_TEXT_PANEL = 2;
    public static final int ROW_OF_ANALYZE_PANEL = 4;
    public static final int COLS_OF_ANALYZE_PANEL = 2;
    public static final int ROW_OF_SYSTEM_PANEL = 4;
    public static final int COLS_OF_SYSTEM_PANEL = 2;
    /**
     * Tab stops in the chat log fall every 4 characters, and FONT_SIZE is a point size.
     */
    public static final int TAB_SIZE = 4;
    public static final int FONT_SIZE = 12;
    /**
     * This is the pixel width and height requested for each icon button through setSize.
     */
    public static final int ICON_SIZE = 50;

    /**
     * These icons are created when the class is initialized, separately from the ones the
     * constructor loads into the buttons.
     */
    public static final ImageIcon WRITE_DICTIONARY_IMAGE
                                    = new ImageIcon(WRITE_DICTIONARY_IMAGE_STRING);
    public static final ImageIcon LOAD_DICTIONARY_IMAGE
                                    = new ImageIcon(LOAD_DICTIONARY_IMAGE_STRING);
    public static final ImageIcon CLEAR_DICTIONARY_IMAGE
                                    = new ImageIcon(CLEAR_DICTIONARY_IMAGE_STRING);
    public static final ImageIcon READ_TEXT_IMAGE
                                    = new ImageIcon(READ_TEXT_IMAGE_STRING);
    public static final ImageIcon COUNT_USED_TIMES_IMAGE
                                    = new ImageIcon(COUNT_USED_TIMES_IMAGE_STRING);
    public static final ImageIcon QUIT_IMAGE
                                    = new ImageIcon(QUIT_IMAGE_STRING);

    /**
     * This is the root panel: it receives the control column on the east and the chat panel in the
     * centre.
     */
    private JPanel wrapperPanel
                    = new JPanel();
	private JPanel chatPanel
                    = new JPanel();
	/**
	 * This is the top strip of the chat panel, which holds the input field and the submit button.
	 */
	private JPanel recieveTextPanel
                    = new JPanel();
    private JPanel controlPanel
                    = new JPanel();
    private JPanel dictionaryPanel
                    = new JPanel();
    private JPanel textPanel
                    = new JPanel();
    private JPanel analyzePanel
                    = new JPanel();
    private JPanel systemPanel
                    = new JPanel();

    private JLabel dictionaryLabel
                    = new JLabel(DICTIONARY_LABEL_STRING);
    private JLabel textLabel
                    = new JLabel(TEXT_LABEL_STRING);
    private JLabel analyzeLabel
                    = new JLabel(ANALYZE_LABEL_STRING);
    private JLabel systemLabel
                    = new JLabel(SYSTEM_LABEL_STRING);

    private JTextField textRecieveField
                    = new JTextField(WIDTH_OF_TEXT_FIELD);
    private JTextArea chatLogArea
                    = new JTextArea("", HEIGHT_OF_TEXT_AREA, WIDTH_OF_TEXT_AREA);

    /**
     * This stays null until the constructor wraps chatLogArea in it, and it must be set before the
     * chat panel adds it.
     */
    private JScrollPane chatLogScrollPane;

    private JButton submitButton
                    = new JButton(SUBMIT_BUTTON_STRING);

    private JButton saveDictionaryButton
                    = new JButton(SAVE_DICTIONARY_BUTTON_STRING);
    private JButton loadDictionaryButton
                    = new JButton(LOAD_DICTIONARY_BUTTON_STRING);
    private JButton clearDictionaryButton
                    = new JButton(CLEAR_DICTIONARY_BUTTON_STRING);

    private JButton readTextFileButton
                    = new JButton(READ_TEXT_BUTTON_STRING);

    private JButton countUsedTimesButton
                    = new JButton(COUNT_USED_TIMES_BUTTON_STRING);

    private JButton quitButton
                    = new JButton(QUIT_BUTTON_STRING);

    /**
     * These are icon-only buttons, each placed to the left of the text button with the same role;
     * their icons are set in the constructor.
     */
    private JButton saveDictionaryIconButton
                    = new JButton();
    private JButton loadDictionaryIconButton
                    = new JButton();
    private JButton clearDictionaryIconButton
                    = new JButton();

    private JButton readTextFileIconButton
                    = new JButton();

    private JButton countUsedTimesIconButton
                    = new JButton();
    private JButton quitIconButton
                    = new JButton();

    /**
     * The input field and the chat log share this font, which is applied to them only in the
     * constructor.
     */
    private Font font
                    = new Font("Monospaced", Font.PLAIN, FONT_SIZE);

    /**
     * Layouts are set before any children are added, and the scroll pane is built before it is
     * placed in the chat panel. Each sub-panel is filled row by row, two children per row, so the
     * order of the add calls decides which cell each part lands in.
     */
    public PartsOfFrame(){
		JPanel wrapper = getWrapperPanel();
		JPanel chat = getChatPanel();

		JPanel control = getControlPanel();

		// When the row count is non-zero, GridLayout ignores the column argument and derives
		// columns as (children + rows - 1) / rows. For example, the 4 sub-panels give (4 + 3) / 4
		// = 1 column.
		control.setLayout(new GridLayout(ROW_OF_CONTROL_PANEL, COLS_OF_CONTROL_PANEL));
		// The dictionary panel gets 8 children, so (8 + 3) / 4 = 2 columns.
		getDictionaryPanel().setLayout(new GridLayout(ROW_OF_DICTIONARY_PANEL, COLS_OF_DICTIONARY_PANEL));
		getTextPanel().setLayout(new GridLayout(ROW_OF_TEXT_PANEL, COLS_OF_TEXT_PANEL));
		getAnalyzePanel().setLayout(new GridLayout(ROW_OF_ANALYZE_PANEL, COLS_OF_ANALYZE_PANEL));
		getSystemPanel().setLayout(new GridLayout(ROW_OF_SYSTEM_PANEL, COLS_OF_SYSTEM_PANEL));

		getSaveDictionaryIconButton().setSize(ICON_SIZE,ICON_SIZE);
		getLoadDictionaryIconButton().setSize(ICON_SIZE,ICON_SIZE);
		getClearDictionaryIconButton().setSize(ICON_SIZE,ICON_SIZE);

		getReadTextFileIconButton().setSize(ICON_SIZE,ICON_SIZE);

		getCountUsedTimesIconButton().setSize(ICON_SIZE,ICON_SIZE);
		getQuitIconButton().setSize(ICON_SIZE,ICON_SIZE);

		// getResource resolves the name next to this class and returns null if no such image is on
		// the classpath.
		getSaveDictionaryIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(WRITE_DICTIONARY_IMAGE_STRING)));
		getLoadDictionaryIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(LOAD_DICTIONARY_IMAGE_STRING)));
		getClearDictionaryIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(CLEAR_DICTIONARY_IMAGE_STRING)));

		getDictionaryPanel().setBackground(Color.WHITE);

		// The first row holds the section label plus an empty label, so the next pair starts in
		// the left column.
		getDictionaryPanel().add(getDictionaryLabel());
		getDictionaryPanel().add(new JLabel());

		// Rows 2 to 4 each hold an icon button on the left and its matching text button on the
		// right.
		getDictionaryPanel().add(getSaveDictionaryIconButton());
		getDictionaryPanel().add(getSaveDictionaryButton());

		getDictionaryPanel().add(getLoadDictionaryIconButton());
		getDictionaryPanel().add(getLoadDictionaryButton());

		getDictionaryPanel().add(getClearDictionaryIconButton());
		getDictionaryPanel().add(getClearDictionaryButton());


		getReadTextFileIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(READ_TEXT_IMAGE_STRING)));


		getTextPanel().setBackground(Color.WHITE);

		getTextPanel().add(getTextLabel());
		getTextPanel().add(new JLabel());

		getTextPanel().add(getReadTextFileIconButton());
		getTextPanel().add(getReadTextFileButton());

		// These two empty labels bring the panel to 6 children, which gives (6 + 3) / 4 = 2
		// columns. The fourth row stays empty, so rows keep the same height as in the fully filled
		// dictionary panel.
		getTextPanel().add(new JLabel());
		getTextPanel().add(new JLabel());


		getCountUsedTimesIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(COUNT_USED_TIMES_IMAGE_STRING)));


		getAnalyzePanel().setBackground(Color.WHITE);

		getAnalyzePanel().add(getAnalyzeLabel());
		getAnalyzePanel().add(new JLabel());

		getAnalyzePanel().add(getCountUsedTimesIconButton());
		getAnalyzePanel().add(getCountUsedTimesButton());

		// This padding matches the text panel: 6 children still give 2 columns and 4 rows.
		getAnalyzePanel().add(new JLabel());
		getAnalyzePanel().add(new JLabel());


		getQuitIconButton().setIcon(new ImageIcon(this.getClass().
				getResource(QUIT_IMAGE_STRING)));


		getSystemPanel().setBackground(Color.WHITE);

		getSystemPanel().add(getSystemLabel());
		getSystemPanel().add(new JLabel());

		getSystemPanel().add(getQuitIconButton());
		getSystemPanel().add(getQuitButton());

		// This is the same padding as the text and analyze panels.
		getSystemPanel().add(new JLabel());
		getSystemPanel().add(new JLabel());

		// The order of these adds sets the top-to-bottom order in the one-column control grid.
		control.add(getDictionaryPanel());
		control.add(getTextPanel());
		control.add(getAnalyzePanel());
		control.add(getSystemPanel());

		// getFont here is this class's own accessor for the font field, not a component's font.
		getTextRecieveField().setFont(getFont());
		getTextRecieveField().setForeground(Color.black);

		getChatLogArea().setFont(getFont());
		getChatLogArea().setForeground(Color.black);
		getChatLogArea().setTabSize(TAB_SIZE);
		// Users cannot type into the log, but code can still change its text through
		// getChatLogArea().
		getChatLogArea().setEditable(false);
		getRecieveTextPanel().setBackground(Color.LIGHT_GRAY);
		getRecieveTextPanel().setLayout(new FlowLayout());

		getRecieveTextPanel().add(getTextRecieveField());
		getRecieveTextPanel().add(getSubmitButton());

		// This must run before the chat panel adds the pane below, because the field is null until
		// this point.
		setChatLogScrollPane(new JScrollPane(getChatLogArea(),
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));

		// With wrapping on, lines break at the viewport width, so the as-needed horizontal
		// scrollbar normally stays hidden.
		getChatLogArea().setLineWrap(true);

		// The input strip sits at the top and the log takes the rest of the chat panel's space.
		getChatPanel().setLayout(new BorderLayout());
		getChatPanel().add(getRecieveTextPanel(), BorderLayout.NORTH);
		getChatPanel().add(getChatLogScrollPane(), BorderLayout.CENTER);

		wrapper.setLayout(new BorderLayout());

		// EAST gets the control column's preferred width and CENTER takes what remains, so extra
		// window width goes to the chat.
		wrapper.add(control, BorderLayout.EAST);
		wrapper.add(chat, BorderLayout.CENTER);
	}

    /**
     * This returns the root of the tree built by the constructor: the one panel that is not added
     * to another.
     */
    public JPanel getWrapperPanel() {
		return wrapperPanel;
	}

	/**
	 * Like every setter here, this only swaps the field. Components the constructor already placed
	 * stay in their containers, so a replacement shows only if the caller adds it somewhere.
	 */
	public void setWrapperPanel(JPanel wrapperPanel) {
		this.wrapperPanel = wrapperPanel;
	}

	public JPanel getChatPanel() {
		return chatPanel;
	}

	public void setChatPanel(JPanel chatPanel) {
		this.chatPanel = chatPanel;
	}

	public JPanel getControlPanel() {
		return controlPanel;
	}

	public void setControlPanel(JPanel controlPanel) {
		this.controlPanel = controlPanel;
	}

	public JTextField getTextRecieveField() {
		return textRecieveField;
	}

	public void setTextRecieveField(JTextField textRecieveField) {
		this.textRecieveField = textRecieveField;
	}

	public JTextArea getChatLogArea() {
		return chatLogArea;
	}

	public void setChatLogArea(JTextArea chatLogArea) {
		this.chatLogArea = chatLogArea;
	}

	public JScrollPane getChatLogScrollPane() {
		return chatLogScrollPane;
	}

	public void setChatLogScrollPane(JScrollPane chatLogScrollPane) {
		this.chatLogScrollPane = chatLogScrollPane;
	}

	public JButton getSubmitButton() {
		return submitButton;
	}

	public void setSubmitButton(JButton submitButton) {
		this.submitButton = submitButton;
	}

	public JButton getSaveDictionaryButton() {
		return saveDictionaryButton;
	}

	public void setSaveDictionaryButton(JButton saveDictionaryButton) {
		this.saveDictionaryButton = saveDictionaryButton;
	}

	public JButton getLoadDictionaryButton() {
		return loadDictionaryButton;
	}

	public void setLoadDictionaryButton(JButton loadDictionaryButton) {
		this.loadDictionaryButton = loadDictionaryButton;
	}

	public JButton getClearDictionaryButton() {
		return clearDictionaryButton;
	}

	public void setClearDictionaryButton(JButton clearDictionaryButton) {
		this.clearDictionaryButton = clearDictionaryButton;
	}

	public JButton getReadTextFileButton() {
		return readTextFileButton;
	}

	public void setReadTextFileButton(JButton readTextFileButton) {
		this.readTextFileButton = readTextFileButton;
	}

	public JButton getCountUsedTimesButton() {
		return countUsedTimesButton;
	}

	public void setCountUsedTimesButton(JButton countUsedTimesButton) {
		this.countUsedTimesButton = countUsedTimesButton;
	}

	public JButton getQuitButton() {
		return quitButton;
	}

	public void setQuitButton(JButton quitButton) {
		this.quitButton = quitButton;
	}

	public Font getFont() {
		return font;
	}

	/**
	 * Components the constructor already styled keep the old font after this call.
	 */
	public void setFont(Font font) {
		this.font = font;
	}

	public JLabel getDictionaryLabel() {
		return dictionaryLabel;
	}

	public void setDictionaryLabel(JLabel dictionaryLabel) {
		this.dictionaryLabel = dictionaryLabel;
	}

	public JLabel getTextLabel() {
		return textLabel;
	}

	public void setTextLabel(JLabel textLabel) {
		this.textLabel = textLabel;
	}

	public JLabel getAnalyzeLabel() {
		return analyzeLabel;
	}

	public void setAnalyzeLabel(JLabel analyzeLabel) {
		this.analyzeLabel = analyzeLabel;
	}

	public JLabel getSystemLabel() {
		return systemLabel;
	}

	public void setSystemLabel(JLabel systemLabel) {
		this.systemLabel = systemLabel;
	}

	public JPanel getDictionaryPanel() {
		return dictionaryPanel;
	}

	public void setDictionaryPanel(JPanel dictionaryPanel) {
		this.dictionaryPanel = dictionaryPanel;
	}

	public JPanel getTextPanel() {
		return textPanel;
	}

	public void setTextPanel(JPanel textPanel) {
		this.textPanel = textPanel;
	}

	public JPanel getAnalyzePanel() {
		return analyzePanel;
	}

	public void setAnalyzePanel(JPanel analyzePanel) {
		this.analyzePanel = analyzePanel;
	}

	public JPanel getSystemPanel() {
		return systemPanel;
	}

	public void setSystemPanel(JPanel systemPanel) {
		this.systemPanel = systemPanel;
	}

	public JPanel getRecieveTextPanel() {
		return recieveTextPanel;
	}

	public void setRecieveTextPanel(JPanel recieveTextPanel) {
		this.recieveTextPanel = recieveTextPanel;
	}

	public JButton getSaveDictionaryIconButton() {
		return saveDictionaryIconButton;
	}

	public void setSaveDictionaryIconButton(JButton saveDictionaryIconButton) {
		this.saveDictionaryIconButton = saveDictionaryIconButton;
	}

	public JButton getClearDictionaryIconButton() {
		return clearDictionaryIconButton;
	}

	public void setClearDictionaryIconButton(JButton clearDictionaryIconButton) {
		this.clearDictionaryIconButton = clearDictionaryIconButton;
	}

	public JButton getReadTextFileIconButton() {
		return readTextFileIconButton;
	}

	public void setReadTextFileIconButton(JButton readTextFileIconButton) {
		this.readTextFileIconButton = readTextFileIconButton;
	}

	public JButton getCountUsedTimesIconButton() {
		return countUsedTimesIconButton;
	}

	public void setCountUsedTimesIconButton(JButton countUsedTimesIconButton) {
		this.countUsedTimesIconButton = countUsedTimesIconButton;
	}

	public JButton getQuitIconButton() {
		return quitIconButton;
	}

	public void setQuitIconButton(JButton quitIconButton) {
		this.quitIconButton = quitIconButton;
	}

	public JButton getLoadDictionaryIconButton() {
		return loadDictionaryIconButton;
	}

	public void setLoadDictionaryIconButton(JButton loadDictionaryIconButton) {
		this.loadDictionaryIconButton = loadDictionaryIconButton;
	}

}
