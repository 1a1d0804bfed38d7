/*
 * Modal dialog that asks the user to pick a part-of-speech label for one word. It shows the word
 * and two message lines above a grid of fourteen buttons. The constructor builds everything and
 * ends with setVisible(true). Because the dialog is modal, that call blocks until a button click
 * hides it. When the constructor returns, getWordType holds the chosen label. If the window was
 * closed instead, getWordType is still null, since JDialog's default close operation just hides
 * it.
 */
package com.calveza.ntalker.vi.window;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Each instance answers one question. Create it, let the constructor block, then read getWordType.
 */
public class DefineTypeDialog extends JDialog implements ActionListener{
    public static final String TITLE = "品詞がわからんのです！";

    public static final int WIDTH  = 384;
    public static final int HEIGHT = 320;

    /**
     * With both GridLayout counts non-zero, the row count wins and the columns are recomputed. For
     * fourteen buttons, cols = (14 + 5 - 1) / 5 = 3. So the grid is 5 rows by 3 columns, with two
     * buttons in the last row.
     */
    public static final int ROWS_OF_BUTTON_PANEL = 5;
    public static final int COLS_OF_BUTTON_PANEL = 4;
    /**
     * Three rows fit the word label plus both MESSAGES entries. One more message would make
     * GridLayout compute (4 + 2) / 3 = 2 columns.
     */
    public static final int ROWS_OF_INFORMATION_PANEL = 3;
    public static final int COLS_OF_INFORMATION_PANEL = 1;

    public static final String[] MESSAGES = {
        "上記の単語の品詞が分かりませぬ。",
        "以下の候補の中から適切な品詞を選んで教えてくだちい。"
    };

    private JButton verbButton                = new JButton("動詞");
    private JButton adjectiveButton           = new JButton("形容詞");
    private JButton naAdjectiveButton         = new JButton("形容動詞");
    private JButton nounButton                = new JButton("名詞");
    private JButton preNounADjectivalButton   = new JButton("連体詞");
    private JButton adverbButton              = new JButton("副詞");
    private JButton conjunctionButton         = new JButton("接続詞");
    private JButton auxiliaryVerbButton       = new JButton("助動詞");
    private JButton particleButton            = new JButton("助詞");
    private JButton demonstrativeButton       = new JButton("指示語");
    private JButton conjugationButton         = new JButton("活用語尾");
    private JButton bracketButton             = new JButton("括弧");
    private JButton terminationButton         = new JButton("語尾");
    private JButton othersButton              = new JButton("その他");

    private JPanel InfomationPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();

    /**
     * Stays null until a button is clicked. It is also set through the public setType.
     */
    private String type;

	/**
	 * コンストラクタ
	 * @param frame このダイアログを配置する基準となるフレームウィンドウ
	 * @param nameOfWord 品詞を尋ねる単語
	 */
    public DefineTypeDialog(Frame frame, String nameOfWord){
        // The true flag makes the dialog modal, which is what lets setVisible(true) at the end of
        // the constructor block.
        super(frame, TITLE, true);
        setSize(WIDTH, HEIGHT);

        // Centred over the owner frame. A null frame centres it on the screen.
        setLocationRelativeTo(frame);
        setLayout(new BorderLayout());

        // Adding the panels before filling them is fine, because layout happens when the dialog is
        // validated and shown.
        add(getInfomationPanel(), BorderLayout.NORTH);
        add(getButtonPanel(), BorderLayout.CENTER);

        getInfomationPanel().setLayout(new GridLayout(ROWS_OF_INFORMATION_PANEL, COLS_OF_INFORMATION_PANEL));
        // The queried word takes the top row, above the two message lines.
        getInfomationPanel().add(new JLabel(nameOfWord));
        for(String element : MESSAGES){
            getInfomationPanel().add(new JLabel(element));
        }

        // The add order below fixes the grid order, row by row.
        getButtonPanel().setLayout(new GridLayout(ROWS_OF_BUTTON_PANEL, COLS_OF_BUTTON_PANEL));
        getButtonPanel().add(getVerbButton());
        getButtonPanel().add(getAdjectiveButton());
        getButtonPanel().add(getNaAdjectiveButton());
        getButtonPanel().add(getNounButton());
        getButtonPanel().add(getPreNounADjectivalButton());
        getButtonPanel().add(getAdverbButton());
        getButtonPanel().add(getConjunctionButton());
        getButtonPanel().add(getAuxiliaryVerbButton());
        getButtonPanel().add(getParticleButton());
        getButtonPanel().add(getDemonstrativeButton());
        getButtonPanel().add(getConjugationButton());
        getButtonPanel().add(getBracketButton());
        getButtonPanel().add(getTerminationButton());
        getButtonPanel().add(getOthersButton());

        // Without these registrations a click would never hide the dialog, and the constructor
        // would stay blocked until the window is closed.
        getVerbButton().addActionListener(this);
        getAdjectiveButton().addActionListener(this);
        getNaAdjectiveButton().addActionListener(this);
        getNounButton().addActionListener(this);
        getPreNounADjectivalButton().addActionListener(this);
        getAdverbButton().addActionListener(this);
        getConjunctionButton().addActionListener(this);
        getAuxiliaryVerbButton().addActionListener(this);
        getParticleButton().addActionListener(this);
        getDemonstrativeButton().addActionListener(this);
        getConjugationButton().addActionListener(this);
        getBracketButton().addActionListener(this);
        getTerminationButton().addActionListener(this);
        getOthersButton().addActionListener(this);

        // Blocks here until actionPerformed or a window close hides the dialog. Any code placed
        // after this line runs only after the user has answered.
        setVisible(true);

        return;
    }

    public void actionPerformed(ActionEvent ae){

        // Each branch stores the same text its button shows, then hides the dialog, which releases
        // the constructor's blocking setVisible. The dialog is hidden, not disposed.
        if(ae.getSource().equals(getVerbButton())){
            setType("動詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getAdjectiveButton())){
            setType("形容詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getNaAdjectiveButton())){
            setType("形容動詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getNounButton())){
            setType("名詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getPreNounADjectivalButton())){
            setType("連体詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getAdverbButton())){
            setType("副詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getConjunctionButton())){
            setType("接続詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getAuxiliaryVerbButton())){
            setType("助動詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getParticleButton())){
            setType("助詞");
            setVisible(false);
        }
        else if(ae.getSource().equals(getDemonstrativeButton())){
            setType("指示語");
            setVisible(false);
        }
        else if(ae.getSource().equals(getConjugationButton())){
            setType("活用語尾");
            setVisible(false);
        }
        else if(ae.getSource().equals(getBracketButton())){
            setType("括弧");
            setVisible(false);
        }
        else if(ae.getSource().equals(getTerminationButton())){
            setType("語尾");
            setVisible(false);
        }
        else if(ae.getSource().equals(getOthersButton())){
            setType("その他");
            setVisible(false);
        }

        return;
    }

    public JButton getVerbButton(){
        return verbButton;
    }

    public void setVerbButton(JButton verbButton){
        this.verbButton = verbButton;
    }

    public JButton getAdjectiveButton(){
        return adjectiveButton;
    }

    public void setAdjectiveButton(JButton adjectiveButton){
        this.adjectiveButton = adjectiveButton;
    }

    public JButton getNaAdjectiveButton(){
        return naAdjectiveButton;
    }

    public void setNaAdjectiveButton(JButton naAdjectiveButton){
        this.naAdjectiveButton = naAdjectiveButton;
    }

    public JButton getNounButton(){
        return nounButton;
    }

    public void setNounButton(JButton nounButton){
        this.nounButton = nounButton;
    }

    public JButton getPreNounADjectivalButton(){
        return preNounADjectivalButton;
    }

    public void setPreNounADjectivalButton(JButton preNounADjectivalButton){
        this.preNounADjectivalButton = preNounADjectivalButton;
    }

    public JButton getAdverbButton(){
        return adverbButton;
    }

    public void setAdverbButton(JButton adverbButton){
        this.adverbButton = adverbButton;
    }

    public JButton getConjunctionButton(){
        return conjunctionButton;
    }

    public void setConjunctionButton(JButton conjunctionButton){
        this.conjunctionButton = conjunctionButton;
    }

    public JButton getAuxiliaryVerbButton(){
        return auxiliaryVerbButton;
    }

    public void setAuxiliaryVerbButton(JButton auxiliaryVerbButton){
        this.auxiliaryVerbButton = auxiliaryVerbButton;
    }

    public JButton getParticleButton(){
        return particleButton;
    }

    public void setParticleButton(JButton particleButton) {
        this.particleButton = particleButton;
    }

    public JButton getDemonstrativeButton() {
        return demonstrativeButton;
    }

    public void setDemonstrativeButton(JButton demonstrativeButton) {
        this.demonstrativeButton = demonstrativeButton;
    }

    public JButton getConjugationButton() {
        return conjugationButton;
    }

    public void setConjugationButton(JButton conjugationButton) {
        this.conjugationButton = conjugationButton;
    }

    /**
     * Returns null if the dialog was closed without choosing.
     */
    public String getWordType() {
        return type;
    }

    /**
     * A type set here before the dialog closes is overwritten by any later button click.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The button setters only replace the field. Listeners and grid placement were done in the
     * constructor and still point to the original buttons.
     */
    public JButton getBracketButton() {
        return bracketButton;
    }

    public void setBracketButton(JButton bracketButton) {
        this.bracketButton = bracketButton;
    }

    public JButton getTerminationButton() {
        return terminationButton;
    }

    public void setTerminationButton(JButton terminationButton) {
        this.terminationButton = terminationButton;
    }

    public JButton getOthersButton() {
        return othersButton;
    }

    public void setOthersButton(JButton othersButton) {
        this.othersButton = othersButton;
    }

    public JPanel getInfomationPanel() {
        return InfomationPanel;
    }

    public void setInfomationPanel(JPanel InfomationPanel) {
        this.InfomationPanel = InfomationPanel;
    }

    public JPanel getButtonPanel() {
        return buttonPanel;
    }

    public void setButtonPanel(JPanel buttonPanel) {
        this.buttonPanel = buttonPanel;
    }
}
