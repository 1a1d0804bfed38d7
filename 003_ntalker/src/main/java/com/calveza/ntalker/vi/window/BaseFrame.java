/*
 * Builds the chat window and routes its button and field events. The constructor sizes and centres
 * the frame, sets up a confirm-before-exit close handler, then calls setCompoents, which lays out
 * the panels and registers the frame as the one ActionListener on every field and button.
 * actionPerformed checks the event source. A submitted line passes through Tokenizer, Categorizer,
 * Collecter and Talker, and the exchange is put at the top of the log. The mode button flips
 * isFoolMode, which the next tokenize call receives. Save and load pass the dictionary from
 * Main.main and the typed path to TextWriter or TextReader.
 */
package com.calveza.ntalker.vi.window;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Word;
import com.calveza.ntalker.vi.io.TextReader;
import com.calveza.ntalker.vi.io.TextWriter;
import com.calveza.ntalker.vi.natural.language.processor.Categorizer;
import com.calveza.ntalker.vi.natural.language.processor.Collecter;
import com.calveza.ntalker.vi.natural.language.processor.Talker;
import com.calveza.ntalker.vi.natural.language.processor.Tokenizer;
import com.calveza.ntalker.vi.system.Main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * GUIの基底フレームクラスです。
 */
public class BaseFrame extends JFrame implements ActionListener
{
    private static final long serialVersionUID = 1L;

    public static final boolean DEBUG_MODE = false;
    /**
     * Read once when the class loads, so it is the JVM's working directory at start-up. Both path
     * fields start as defaultDictionary.csv under it.
     */
    public static final String  PATH_OF_ROOT_STRING = System.getProperty("user.dir").toString();

    public static final String CONFIRM_MESSAGE                = "プログラムを終了しますか？";
    public static final String TITLE_OF_CONFIRM_DIALOG        = "終了確認";

    // GUI上のすべての文字に対するフォント
    public static final int FONT_SIZE = 12;

    // TABのサイズ
    public static final int TAB_SIZE = 4;

    // ウィンドウの幅
    public static final int WIDTH = 768;

    // ウィンドウの高さ
    public static final int HEIGHT = 512;

    // 入力エリアの入力可能な大体の文字数
    public static final int WIDTH_OF_TEXT_FIELD = 48;

    // 会話エリアの横幅
    public static final int WIDTH_OF_TEXT_AREA = 64;

    // 会話エリアの縦幅
    public static final int HEIGHT_OF_TEXT_AREA = 24;

    // 発言ボタンの名前
    public static final String NAME_OF_SUBMIT_BUTTON = "発言";

    // 辞書保存ボタンの名前
    public static final String NAME_OF_SAVE_BUTTON = "辞書保存";

    // 辞書読込ボタンの名前
    public static final String NAME_OF_LOAD_BUTTON = "辞書読込";

    // 切り替えボタンの名前
    public static final String NAME_OF_SWITCH_BUTTON = "切り替え！";

    // ばかモードにしたときに表示するラベルの文字列
    public static final String NAME_OF_FOOL_MODE = "ばかモード";

    // 賢いモードにしたときに表示するラベルの文字列
    public static final String NAME_OF_CLEVER_MODE = "賢いモード";

    /**
     * Starts true to match modeLabel's initial NAME_OF_FOOL_MODE text. The flag and the label text
     * must be changed together, as the mode-button branch of actionPerformed does.
     */
    private boolean isFoolMode = true;

    private JPanel textInputPanel = new JPanel();
    private JPanel chatPanel      = new JPanel();
    private JPanel savePanel      = new JPanel();
    private JPanel loadPanel      = new JPanel();
    private JPanel ioPanel        = new JPanel();
    /**
     * The column count only sets the field's preferred width. Longer text can still be typed.
     */
    private JTextField textInputField = new JTextField(WIDTH_OF_TEXT_FIELD);
    private JTextField saveField      = new JTextField(PATH_OF_ROOT_STRING + "/" + "defaultDictionary.csv", WIDTH_OF_TEXT_FIELD);
    private JTextField loadField      = new JTextField(PATH_OF_ROOT_STRING + "/" + "defaultDictionary.csv", WIDTH_OF_TEXT_FIELD);
    private JTextArea chatArea          = new JTextArea(HEIGHT_OF_TEXT_AREA, WIDTH_OF_TEXT_AREA);

    /**
     * Placeholder only: setCompoents replaces it with a pane that wraps chatArea before anything
     * is added to a panel.
     */
    private JScrollPane scrollPane = new JScrollPane();
    private JLabel modeLabel = new JLabel(NAME_OF_FOOL_MODE);
    private JButton submitButton = new JButton(NAME_OF_SUBMIT_BUTTON);
    private JButton saveButton = new JButton(NAME_OF_SAVE_BUTTON);
    private JButton loadButton = new JButton(NAME_OF_LOAD_BUTTON);
    private JButton foolCleverButton = new JButton(NAME_OF_SWITCH_BUTTON);

    /**
     * getFont and setFont below override the Component methods, so any caller of this frame's
     * getFont gets this field.
     */
    private Font font = new Font("Monospaced", Font.PLAIN, FONT_SIZE);

    /* **************** コンストラクタ **************** */

    public BaseFrame(String title)
    {
        super(title);
        // 独自終了操作が行えるようにします。
        Container gcp = this.getContentPane();

        // Without DO_NOTHING_ON_CLOSE the default would hide the frame no matter what the user
        // answers. With it, the windowClosing handler alone decides whether the program ends.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(
            new WindowAdapter()
            {
                public void windowClosing(WindowEvent e){
                    // Answering No, or closing the dialog, returns a value other than YES_OPTION,
                    // so the window simply stays open.
                    int ret = JOptionPane.showConfirmDialog(getContentPane(), CONFIRM_MESSAGE, TITLE_OF_CONFIRM_DIALOG, JOptionPane.YES_NO_OPTION);
                    if(ret == JOptionPane.YES_OPTION){
                       // Ends the JVM at once. Nothing on this path writes the dictionary, so
                       // unsaved changes are lost unless the save button was used first.
                       System.exit(0);
                    }
                }
            }
        );

        setSize(WIDTH, HEIGHT);
        gcp.setBackground(Color.WHITE.brighter());
        gcp.setForeground(Color.BLACK.darker());
        // Comes after setSize so that the centring on screen uses the final size.
        setLocationRelativeTo(null);
        // Builds the components only. The constructor never calls setVisible, so showing the frame
        // is left to whoever creates it.
        setCompoents();

        return;
    }

    /* **************** GUI部品設定関数 **************** */

    public void setCompoents(){
    	// コンポーネント部品のセットアップ
    	getTextInputField().setFont(getFont());
    	getTextInputField().setForeground(Color.black);

    	getChatArea().setFont(getFont());
    	getChatArea().setForeground(Color.black);
    	getChatArea().setTabSize(TAB_SIZE);
    	getChatArea().setEditable(false);

    	// BorderLayout lets the save row sit at NORTH and the load row at SOUTH of this panel.
    	getIoPanel().setLayout(new BorderLayout());

    	//コンストラクタにコンポーネントを追加することで、スクロールバーを表示する
    	setScrollPane(new JScrollPane(
    				  	getChatArea(),
    				  	JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
    				  	JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

    	// 各パネルにコンポーネントを追加する
        getTextInputPanel().add(getModeLabel());
        getTextInputPanel().add(getFoolCleverButton());
    	getTextInputPanel().add(getTextInputField());
    	getTextInputPanel().add(getSubmitButton());

        // getScrollPane now returns the pane created just above, not the empty field initialiser.
        getChatPanel().add(getScrollPane());

        getSavePanel().add(getSaveField());
        getSavePanel().add(getSaveButton());

        getLoadPanel().add(getLoadField());
        getLoadPanel().add(getLoadButton());

        getIoPanel().add(getSavePanel(), BorderLayout.NORTH);
        getIoPanel().add(getLoadPanel(), BorderLayout.SOUTH);

    	// 主要なパネルをフレームに配置する
    	setLayout(new BorderLayout());
    	// Frame layout: controls on top, the conversation log filling the centre, and the
    	// dictionary path rows at the bottom.
    	add(getTextInputPanel(), BorderLayout.NORTH);
    	add(getChatPanel(), BorderLayout.CENTER);
    	add(getIoPanel(), BorderLayout.SOUTH);

    	// リスナーを追加する
        getTextInputField().addActionListener(this);
        // A JTextField fires an action on Enter. So Enter in the input field acts like the submit
        // button, and Enter in a path field acts like its save or load button.
        getSubmitButton().addActionListener(this);
        getSaveField().addActionListener(this);
        getSaveButton().addActionListener(this);
        getLoadField().addActionListener(this);
        getLoadButton().addActionListener(this);
        getFoolCleverButton().addActionListener(this);

    	return;
    }

    /* **************** **************** */

    public void actionPerformed(ActionEvent ae)
    {
    	// Component does not override equals, so each check compares identity against the current
    	// field value.
    	if (ae.getSource().equals(getTextInputField()) || ae.getSource().equals(getSubmitButton()))
    	{
    	    Tokenizer tokenizer = new Tokenizer();
    	    // This local shadows the field and captures the mode at the moment of submit.
    	    boolean isFoolMode = isIsFoolMode();
    	    // Empty text is not filtered out: an empty line still runs through the whole pipeline
    	    // and is logged.
    	    ArrayList<String> tokens = tokenizer.tokenize(getTextInputField().getText(), isFoolMode);

    	    Categorizer categorizer = new Categorizer();
    	    ArrayList<Word> values = categorizer.categorize(tokens);

    	    // The same dictionary instance the save and load branches use, fetched fresh on every
    	    // event.
    	    Dictionary dictionary = Main.main.getDictionary();
    	    Collecter collecter = new Collecter();
    	    collecter.collect(values, dictionary);

    	    Talker talker = new Talker();
    	    String reply = talker.talk(values);

    	    // ここで言葉をGUI上に表示している
    		StringBuilder builder = new StringBuilder();
    		// New text goes in front of the old log, so the newest exchange is on top with the
    		// bot's line above the user's. Example: log "X", input "hi", reply "R" gives
    		// "ぼっと:\tR\nあなた:\thi\nX".
    		builder.append("ぼっと:\t");
    		builder.append(reply);
    		builder.append("\n");

    		// Read here again, which must happen before the field is cleared below.
    		String input = getTextInputField().getText();
    		builder.append("あなた:\t");
    		builder.append(input);
    		builder.append("\n");
    		builder.append(getChatArea().getText());
            getChatArea().setText(builder.toString()); // setTextは再描画を行っている
            // With the newest lines at the top, moving the caret to 0 keeps them in view.
            getChatArea().setCaretPosition(0); // 画面がスクロールしないようにする

    		// 入力欄をクリアする
    		getTextInputField().setText("");
    	}
    	else if (ae.getSource().equals(getFoolCleverButton()))
    	{
    	    // フラグを変更し、さらに画面に表示しているラベルの文字列も変更する
    	    if (isIsFoolMode())
    	    {
                // Each branch updates both the flag and the label text.
                setIsFoolMode(false);
                getModeLabel().setText(NAME_OF_CLEVER_MODE);
    	    }
    	    else
    	    {
    	        setIsFoolMode(true);
                getModeLabel().setText(NAME_OF_FOOL_MODE);
    	    }
    	}
    	else if (ae.getSource().equals(getSaveField()) || ae.getSource().equals(getSaveButton()))
    	{
    	    // 辞書を取得し、ファイルに保存する
    	    Dictionary dictionary = Main.main.getDictionary();
    	    TextWriter writer = new TextWriter();
    	    // The path is taken as typed, with no check or confirmation in this frame.
    	    writer.saveDictionary(dictionary, getSaveField().getText());
    	}
    	else if (ae.getSource().equals(getLoadField()) || ae.getSource().equals(getLoadButton()))
    	{
            Dictionary dictionary = Main.main.getDictionary();
            TextReader reader = new TextReader();
            // The frame keeps no dictionary reference of its own. Later submits use whatever
            // Main.main.getDictionary() returns at that time.
            reader.loadDictionary(dictionary, getLoadField().getText());
    	}

    	return;
    }

    /* **************** getter / setter **************** */

    public JTextField getTextInputField(){
        return textInputField;
    }


    public void setTextInputField(JTextField textInputField){
        // The component setters only swap the field. They neither re-add the new component to a
        // panel nor register a listener, so after construction the old component stays on screen
        // and keeps firing events.
        this.textInputField = textInputField;
    }


    public JButton getSubmitButton(){
        return submitButton;
    }


    public void setSubmitButton(JButton submitButton){
        this.submitButton = submitButton;
    }


    public JTextArea getChatArea(){
        return chatArea;
    }


    public void setChatArea(JTextArea chatArea){
        this.chatArea = chatArea;
    }

    public JScrollPane getScrollPane()
    {
        return scrollPane;
    }

    public void setScrollPane(JScrollPane scrollPane)
    {
        this.scrollPane = scrollPane;
    }

    public JPanel getTextInputPanel(){
        return textInputPanel;
    }


    public void setTextInputPanel(JPanel textInputPanel){
        this.textInputPanel = textInputPanel;
    }


    public JPanel getChatPanel(){
        return chatPanel;
    }


    public void setChatPanel(JPanel chatPanel){
        this.chatPanel = chatPanel;
    }


    /**
     * Returns this field, not the AWT component font. setCompoents applies it to the input field
     * and the chat area.
     */
    public Font getFont(){
        return font;
    }


    public void setFont(Font font){
        this.font = font;
    }

    public boolean isIsFoolMode(){
        return isFoolMode;
    }


    public void setIsFoolMode(boolean isFoolMode){
        // Changes the flag only. modeLabel is not updated, so calling this directly can leave the
        // label showing the other mode.
        this.isFoolMode = isFoolMode;
    }

    public JButton getFoolCleverButton(){
        return foolCleverButton;
    }

    public void setFoolCleverButton(JButton foolCleverButton){
        this.foolCleverButton = foolCleverButton;
    }

    public JLabel getModeLabel(){
        return modeLabel;
    }

    public void setModeLabel(JLabel modeLabel){
        this.modeLabel = modeLabel;
    }

    public JTextField getSaveField(){
        return saveField;
    }

    public void setSaveField(JTextField saveField){
        this.saveField = saveField;
    }

    public JTextField getLoadField(){
        return loadField;
    }

    public void setLoadField(JTextField loadField){
        this.loadField = loadField;
    }

    public JButton getSaveButton(){
        return saveButton;
    }

    public void setSaveButton(JButton saveButton){
        this.saveButton = saveButton;
    }

    public JButton getLoadButton(){
        return loadButton;
    }

    public void setLoadButton(JButton loadButton){
        this.loadButton = loadButton;
    }

    public JPanel getIoPanel(){
        return ioPanel;
    }

    public void setIoPanel(JPanel ioPanel){
        this.ioPanel = ioPanel;
    }

    public JPanel getSavePanel(){
        return savePanel;
    }

    public void setSavePanel(JPanel savePanel){
        this.savePanel = savePanel;
    }

    public JPanel getLoadPanel(){
        return loadPanel;
    }

    public void setLoadPanel(JPanel loadPanel){
        this.loadPanel = loadPanel;
    }
}
/* **************** **************** **************** */
