/*
 * Starts the application and holds the one shared instance through which other classes reach the
 * program's state. main creates that instance and stores it in the static nTalker field. It then
 * attaches the frame's wrapper panel, hands the panel holder to Enabler and shows program
 * information in the chat log area. Last it makes the window visible and starts a timer task that
 * repeats every second. The instance keeps the educated dictionary, three static dictionaries,
 * file paths, the previous sentence's word list and a time counter behind plain getters and
 * setters. getnTalker returns null until main has called setnTalker.
 */
package com.calveza.ntalker.main;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerbDictionary;
import com.calveza.ntalker.dictionary.statical.StaticConjugationDictionary;
import com.calveza.ntalker.dictionary.statical.StaticOthersDictionary;
import com.calveza.ntalker.eventlistener.Enabler;
import com.calveza.ntalker.system.ErrorMessage;
import com.calveza.ntalker.system.NTalkerTimerTask;
import com.calveza.ntalker.system.StaticValue;
import com.calveza.ntalker.window.NTalkerFrame;
import com.calveza.ntalker.window.PartsOfFrame;

import java.util.ArrayList;
import java.util.Timer;

import javax.swing.JFrame;

/**
 * N-Talkerのメインプログラムです。
 */
public class NTalkerMain {
	/**
	 * デバックモード、リリース用モード
	 * 
	 * デバッガモード：true
	 * リリースモード：false
	 */
	public static final boolean DEBUG_MODE = false;
	
	/** スタティック変数（クラス変数？）をつかって、modelクラスをコントローラからアクセスすつためのクラス */
	private static NTalkerMain nTalker;
	
	/** Frameです。 */
	private JFrame window = new JFrame();

	/** この変数においてエラークラスを管理する。 */
	private ErrorMessage errorMessage = new ErrorMessage();

	/** ウィンドウの変数をスタティック変数からとるためのクラス */
	private PartsOfFrame partsOfFrame = new PartsOfFrame();

	/** 有効辞書のインスタンス。 */
	private EducatedDictionary valiableDictionary = new EducatedDictionary();

	/** その他に関する辞書 */
	private StaticOthersDictionary othersDictionary = new StaticOthersDictionary();

	/** 助動詞に関する辞書。 */
	private StaticAuxiliaryVerbDictionary auxiliaryVerbDictionary = new StaticAuxiliaryVerbDictionary();
	
	/** 活用語に関する辞書 */
	private StaticConjugationDictionary conjugationDictionary = new StaticConjugationDictionary();

	/** ローディングするファイルのパス */
	private String pathnameOfLoadData = System.getProperty("user.dir").toString();
	
	/** 辞書を保存するパス */
	private String pathnameOfSaveDictionary = StaticValue.PATH_OF_ROOT_STRING;
	/** 辞書を読み込むパス */
	private String pathnameOfLoadDictionary = StaticValue.PATH_OF_ROOT_STRING;
	/** 読むテキストファイルのパス */
	private String pathnameOfReadText = StaticValue.PATH_OF_ROOT_STRING;

	/** 一つ前の文から抽出した単語リスト */
	private ArrayList<Word> formerWords = new ArrayList<Word>();
	/** 最後の単語リスト用の文章 */
	private String lastSentence = "";

	/** 経過時間です。 */
	private int time = 0;

	/**
	 * A java.util.Timer made with the no-argument constructor runs tasks on a non-daemon thread,
	 * so once main schedules the task with zero delay and a 1000 ms period, the JVM keeps running
	 * after main returns.
	 */
	private Timer timer = new Timer();

	/**
	 * A TimerTask can be scheduled only once; scheduling the same instance again throws
	 * IllegalStateException.
	 */
	private NTalkerTimerTask timerTask = new NTalkerTimerTask();

	/**
	 * コンストラクタ
	 */
	public NTalkerMain(){
		// Field initialisers run before this body, so the plain JFrame assigned to window is
		// replaced here by the NTalkerFrame titled StaticValue.TITLE.
		setWindow(new NTalkerFrame(StaticValue.TITLE));
	}

	/**
	 * main関数
	 * 
	 * @param args 文字列の配列として入っている
	 */
	public static void main(String[] args) {
		// Must run first: every later statement reaches the instance through getnTalker, which
		// returns null until this call.
		NTalkerMain.setnTalker(new NTalkerMain());

		/* スタティック変数を取得 */
		JFrame frame = NTalkerMain.getnTalker().getWindow();

		/* 実際にコンテントペインにPanelを登録 */
		frame.add(NTalkerMain.getnTalker().getPartsOfFrame().getWrapperPanel());

		/* 登録したあとにイベントなどを登録していく。 */
		new Enabler(NTalkerMain.getnTalker().getPartsOfFrame());

		/* プログラム情報の文字列を組み立ててテキストエリアに表示する。 */
		StringBuilder builer = new StringBuilder();

		// The strings are joined with no separator, so any line breaks must already be inside the
		// StaticValue.INFORMATION_OF_PROGRAM entries.
		for(String str : StaticValue.INFORMATION_OF_PROGRAM){
			builer.append(str);
		}
		// setText replaces whatever the area held, so this information becomes the chat log's
		// whole initial content.
		NTalkerMain.getnTalker().getPartsOfFrame().getChatLogArea().setText(builer.toString());

		/* ウィンドウを表示する。 */
		frame.setVisible(true);

		/* 1秒ごとにタイマータスクを実行する。 */
		NTalkerMain.getnTalker().getTimer().schedule(NTalkerMain.getnTalker().getTimerTask(), 0, 1000);
	}

	/**
	 * Static access point used by other classes; it yields null before main has stored the
	 * instance.
	 */
	public static NTalkerMain getnTalker() {
		return nTalker;
	}

	/**
	 * Replacing the instance redirects all later getnTalker callers, while the old instance's
	 * frame and running timer stay as they were.
	 */
	public static void setnTalker(NTalkerMain nTalker) {
		NTalkerMain.nTalker = nTalker;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(ErrorMessage errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns the live dictionary object, so changes made through it are seen by every class that
	 * reaches it via getnTalker.
	 */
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

	/**
	 * Starts as the JVM working directory from the user.dir property, while the save, load and
	 * read-text paths start at StaticValue.PATH_OF_ROOT_STRING.
	 */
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

	/**
	 * Returns the list itself, not a copy, so callers that modify it change the stored
	 * previous-sentence words.
	 */
	public ArrayList<Word> getFormerWords() {
		return formerWords;
	}

	public void setFormerWords(ArrayList<Word> formerWords) {
		this.formerWords = formerWords;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public NTalkerTimerTask getTimerTask() {
		return timerTask;
	}

	/**
	 * The task given here must be a fresh instance if it is to be scheduled, because a task
	 * already scheduled cannot be scheduled again.
	 */
	public void setTimerTask(NTalkerTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	/**
	 * Starts as an empty string until a setter call stores a sentence.
	 */
	public String getLastSentence() {
		return lastSentence;
	}

	public void setLastSentence(String lastSentence) {
		this.lastSentence = lastSentence;
	}



}
