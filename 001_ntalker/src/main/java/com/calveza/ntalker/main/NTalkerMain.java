/*
 * Builds the chat window and holds the program-wide state that other code reaches through the
 * static instance: the window, error messages, the frame's component parts, the learned
 * dictionary, three fixed dictionaries and four file path strings. main creates that instance,
 * attaches the wrapper panel to the window, runs Enabler on the frame parts, writes the joined
 * program information into the chat log, and only then makes the window visible. The getters hand
 * out the held objects themselves, so every caller shares and changes the same instances.
 */
package com.calveza.ntalker.main;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.eventlistener.Enabler;
import com.calveza.ntalker.system.ErrorMessage;
import com.calveza.ntalker.system.StaticValue;
import com.calveza.ntalker.window.NTalkerFrame;
import com.calveza.ntalker.window.PartsOfFrame;

import javax.swing.JFrame;

public class NTalkerMain {
	// プログラムの基本情報
	private static NTalkerMain nTalker;
	/**
	 * The constructor replaces this plain JFrame with an NTalkerFrame, because field initializers
	 * run before the constructor body, so this one is never shown.
	 */
	private JFrame window = new JFrame();
	private ErrorMessage errorMessage = new ErrorMessage();
	private PartsOfFrame partsOfFrame = new PartsOfFrame();

	// 辞書
	private EducatedDictionary valiableDictionary = new EducatedDictionary();
	private StaticOthersDictionary othersDictionary = new StaticOthersDictionary();
	private StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary = new StaticAuxiliaryVerbDictionary();
	private StaticConjugationDictionary conjugationDictionary = new StaticConjugationDictionary();

	// ファイル関係
	private String pathnameOfLoadData = System.getProperty("user.dir").toString();
	/**
	 * The dictionary save, dictionary load and text read paths start at the root path constant,
	 * while the data load path above starts from the JVM working directory in the user.dir
	 * property.
	 */
	private String pathnameOfSaveDictionary = StaticValue.PATH_OF_ROOT_STRING;
	private String pathnameOfLoadDictionary = StaticValue.PATH_OF_ROOT_STRING;
	private String pathnameOfReadText = StaticValue.PATH_OF_ROOT_STRING;

	// モード指定関係
	public static final boolean DEBUG_MODE = false;

	// コンストラクタ
	// ウィンドウタイトルの設定
	public NTalkerMain() {
		this.setWindow(new NTalkerFrame(StaticValue.TITLE));
	}

	//メインメソッド
	public static void main(String[] args) {
//		開始時処理
		nTalker = new NTalkerMain();
		// The static instance is assigned on the line above, before any component is attached or
		// Enabler runs, so code reached from there can already use getnTalker.
		JFrame window = nTalker.getWindow();

//		コンポーネント類の登録
		window.add(nTalker.getPartsOfFrame().getWrapperPanel());
		// The Enabler object is not kept; only the work its constructor does on the frame parts
		// matters here.
		new Enabler(nTalker.getPartsOfFrame());

//		ウィンドウ表示
		StringBuilder builer = new StringBuilder();
		// The strings are joined with no separator, so any line breaks in the chat log have to
		// come from the INFORMATION_OF_PROGRAM entries themselves.
		for (String value : StaticValue.INFORMATION_OF_PROGRAM) {
			builer.append(value);
		}
		nTalker.getPartsOfFrame().getChatLogArea().setText(builer.toString());
		// Shown last, so the panel and the initial chat log text are already in place when the
		// window first appears.
		window.setVisible(true);
	}


	//　Getter/Setter
	public static NTalkerMain getnTalker() {
		// Returns null until main has run.
		return nTalker;
	}

	public static void setnTalker(NTalkerMain nTalker) {
		NTalkerMain.nTalker = nTalker;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(ErrorMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	public EducatedDictionary getValiableDictionary() {
		return valiableDictionary;
	}

	public void setValiableDictionary(EducatedDictionary valiableDictionary) {
		this.valiableDictionary = valiableDictionary;
	}

	public JFrame getWindow() {
		return window;
	}

	public void setWindow(JFrame window) {
		this.window = window;
	}

	public PartsOfFrame getPartsOfFrame() {
		return partsOfFrame;
	}

	public void setPartsOfFrame(PartsOfFrame partsOfFrame) {
		this.partsOfFrame = partsOfFrame;
	}

	public String getPathnameOfLoadDictionary() {
		return pathnameOfLoadDictionary;
	}

	public void setPathnameOfLoadDictionary(String pathnameOfLoadDictionary) {
		this.pathnameOfLoadDictionary = pathnameOfLoadDictionary;
	}

	public String getPathnameOfSaveDictionary() {
		return pathnameOfSaveDictionary;
	}

	public void setPathnameOfSaveDictionary(String pathnameOfSaveDictionary) {
		this.pathnameOfSaveDictionary = pathnameOfSaveDictionary;
	}

	public String getPathnameOfReadText() {
		return pathnameOfReadText;
	}

	public void setPathnameOfReadText(String pathnameOfReadText) {
		this.pathnameOfReadText = pathnameOfReadText;
	}

	public String getPathnameOfLoadData() {
		return pathnameOfLoadData;
	}

	public void setPathnameOfLoadData(String pathnameOfLoadData) {
		this.pathnameOfLoadData = pathnameOfLoadData;
	}

	public StaticOthersDictionary getOthersDictionary() {
		return othersDictionary;
	}

	public void setOthersDictionary(StaticOthersDictionary othersDictionary) {
		this.othersDictionary = othersDictionary;
	}

	public StaticAuxiliaryVerbDictionary getAuxiliaryVerbDictionary() {
		return auxiliaryVerbDictionary;
	}

	public void setAuxiliaryVerbDictionary(StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary) {
		this.auxiliaryVerbDictionary = auxiliaryVerbDictionary;
	}

	public StaticConjugationDictionary getConjugationDictionary() {
		return conjugationDictionary;
	}

	public void setConjugationDictionary(StaticConjugationDictionary conjugationDictionary) {
		this.conjugationDictionary = conjugationDictionary;
	}
}
