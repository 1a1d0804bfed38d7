/*
 * Connects the chat window's controls to the program's actions: chatting, saving, loading and
 * clearing the dictionary, learning from a text file, counting word use, and quitting. The
 * constructor registers one listener per control, and each menu button and its icon button call
 * the same method. Every action fetches shared state from the NTalkerMain singleton, including the
 * variable dictionary and the running list of former words. The save, load, learn and count
 * actions ask for a path or option first. They then run their main work through
 * runBehindPleaseWaitDialog, which keeps the frame disabled until that work ends.
 */
package com.calveza.ntalker.eventlistener;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.io.TextReader;
import com.calveza.ntalker.io.TextWriter;
import com.calveza.ntalker.main.NTalkerMain;
import com.calveza.ntalker.natural.language.processer.Categorizer;
import com.calveza.ntalker.natural.language.processer.Collecter;
import com.calveza.ntalker.natural.language.processer.Counter;
import com.calveza.ntalker.natural.language.processer.Talker;
import com.calveza.ntalker.natural.language.processer.Tokenizer;
import com.calveza.ntalker.system.ErrorMessage;
import com.calveza.ntalker.system.StaticValue;
import com.calveza.ntalker.window.ChooseOptionForCountDialog;
import com.calveza.ntalker.window.PartsOfFrame;
import com.calveza.ntalker.window.PleaseWaitDialog;
import com.calveza.ntalker.window.ResultOfCountDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class Enabler
{
	public static final boolean		DEBUG_MODE				=	false;

	/**
	 * Message and title pairs for the JOptionPane dialogs used by quit, inputPath and
	 * clearDectionary.
	 */
	public static final String		MESSAGE_OF_QUIT			=	"プログラムを終了しますか？";
	public static final String		TITLE_OF_QUIT_DIALOG	=	"終了確認";
	public static final String		MESSAGE_OF_INPUT		=	"保存/読込するファイルの場所を指定してください。";
	public static final String		TITLE_OF_INPUT_DIALOG	=	"入出力ファイル指定";
	public static final String		MESSAGE_OF_WARNING		=	"値が入力されていません";
	public static final String		TITLE_OF_WARNING_DIALOG	=	"ファイル場所指定エラー";
	public static final String		MESSAGE_OF_CONFIRM		=	"本当に現在の辞書を破棄しますか？";
	public static final String		TITLE_OF_CONFIRM_DIALOG	=	"辞書破棄確認";
	public static final String		TITLE_OF_COUNT_RESULT_DIALOG	=	"使用回数";

	/*
	 * Constructor
	 */
	public Enabler(PartsOfFrame distination)
	{
		// The receive field and the submit button both call chat, so firing the field's action
		// (for example by pressing Enter) posts the same way as clicking the button.
		distination.getTextRecieveField().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					chat();
				}
			}
		);
		distination.getSubmitButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					chat();
				}
			}
		);
		distination.getSaveDictionaryButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					saveDictionary();
				}
			}
		);
		distination.getSaveDictionaryIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					saveDictionary();
				}
			}
		);
		distination.getLoadDictionaryButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					loadDictionary();
				}
			}
		);
		distination.getLoadDictionaryIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					loadDictionary();
				}
			}
		);
		distination.getClearDictionaryButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					clearDectionary();
				}
			}
		);
		distination.getClearDictionaryIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					clearDectionary();
				}
			}
		);
		distination.getReadTextFileButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					readText();
				}
			}
		);
		distination.getReadTextFileIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					readText();
				}
			}
		);
		distination.getCountUsedTimesButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					countUsedWord();
				}
			}
		);
		distination.getCountUsedTimesIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					countUsedWord();
				}
			}
		);
		distination.getQuitButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					quit();
				}
			}
		);
		distination.getQuitIconButton().addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					quit();
				}
			}
		);
	}

	/*
	 * return
	 *		最終的な入出力ファイル名
	 */
	public String inputPath(String pathname, JFrame frame)
	{
		// "NULL" is used as a sentinel for "no usable input". Whenever it survives the checks
		// below, the unchanged pathname is returned.
		String	result	=	"NULL";
		/*
		 * パス名とファイル名を取得
		 */
		result	=
			JOptionPane.showInputDialog
			(
				frame,
				(	MESSAGE_OF_INPUT + "\n"
					+ pathname	),
				TITLE_OF_INPUT_DIALOG,
				JOptionPane.QUESTION_MESSAGE
			);
		// A null result means the dialog was cancelled or closed. This is treated silently, with
		// no warning.
		if(result == null)
		{
			result	=	"NULL";
		}
		else if
		(
			result.equals("NULL")
				||	(
						pathname.equals(StaticValue.PATH_OF_ROOT_STRING)
					&&	result.equals("")
				)
		)
		{
			/*
			 * 入力されなかった
			 */
			System.out.println
			(
				ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]
			);
			/*
			 * 警告を発する
			 */
			JOptionPane.showMessageDialog
			(
				frame,
				MESSAGE_OF_WARNING,
				TITLE_OF_WARNING_DIALOG,
				JOptionPane.WARNING_MESSAGE
			);
			result	=	"NULL";
		}

		if(result.equals("NULL")	)
		{
			// Callers compare the returned value with StaticValue.PATH_OF_ROOT_STRING and skip
			// their work when it matches. A cancel therefore aborts only when the base path is the
			// root path.
			result	=	pathname;
		}
		else
		{
			/**
			 * 結果を結合
			 */
			result	=	pathname + result;
		}
		return	result;
	}

	/**
	 * 発言をテキストログに書き込み。
	 * 辞書に記録
	 */
	public void chat()
	{
		// Runs on the calling thread, so tokenizing, collecting and replying all finish before the
		// field is cleared.
		NTalkerMain			nTalker			=	NTalkerMain.getnTalker();
		PartsOfFrame		parts			=	nTalker.getPartsOfFrame();
		EducatedDictionary	dictionary		=	nTalker.getValiableDictionary();
		String				recievedSentence			=	parts
														.getTextRecieveField()
														.getText();
		// Stored before any processing, so the last sentence is recorded even if a later step
		// fails.
		nTalker.setLastSentence(recievedSentence);
		/*
		 * チャットログを書き込み
		 */
		String			log	=	parts
								.getChatLogArea()
								.getText();
			{
				StringBuilder	result	=	new StringBuilder();
				result.append(StaticValue.YOU);
				result.append(recievedSentence);
				result.append("\n");
				// New lines are prepended, so the chat log reads newest first.
				result.append(log);
				parts.getChatLogArea().setText(result.toString());
			}

		/*
		 * 投稿の実処理
		 */
		/*
		 * 分かち書き
		 * フリガナは削除しないで入力
		 * 結果を表示しない
		 */
		Tokenizer			tokenizer	=	new Tokenizer();
		// Ruby (furigana) is kept for typed input, whereas readText removes it from file text.
		boolean				removeRubyMode		=	false;
		boolean				printResultMode		=	false;
		ArrayList<String>	tokens		=	tokenizer
											.getTokens
											(
												recievedSentence,
												removeRubyMode,
												printResultMode,
												nTalker.getOthersDictionary(),
												nTalker.getAuxiliaryVerbDictionary(),
												nTalker.getConjugationDictionary()
											);
		/*
		 * 文節
		 * 結果を表示しない
		 */
		Categorizer			categorizer		=	new Categorizer();
		ArrayList<Word>	elements		=	categorizer.categorize
											(
												tokens,
												printResultMode,
												nTalker.getOthersDictionary(),
												nTalker.getAuxiliaryVerbDictionary(),
												nTalker.getConjugationDictionary()
											);

		/**
		 * 収集
		 */
		Collecter			collecter		=
			new Collecter();
		ArrayList<Word>	formerWords		=
			nTalker.getFormerWords();
		// collect receives the previous former words and returns the list to carry forward.
		// Storing it back lets the next sentence build on this one.
		formerWords	=	collecter.collect(elements, formerWords, dictionary);
		nTalker.setFormerWords(formerWords);

		/*
		 * チャットログの表示と解析結果の表示
		 */
		Talker	talker	= new Talker();
		/*
		 * NTalker.dictionaryを利用
		 */
		log	= parts
			  .getChatLogArea()
			  .getText();
		{
			StringBuilder	result	=	new StringBuilder();
			result.append(StaticValue.ME);
			// The reply is built from the same categorized elements and the dictionary that
			// collect has just updated.
			result.append(talker.reply(elements
										, nTalker.getValiableDictionary()
										, nTalker.getOthersDictionary()
										, nTalker.getAuxiliaryVerbDictionary()
										, nTalker.getConjugationDictionary()	)
						);
			result.append("\n");
			result.append(log);
			parts.getChatLogArea().setText(result.toString());
		}

		/*
		 * 入力部分の後処理
		 */
		parts.getChatLogArea().setCaretPosition(0);
		// Clearing the field comes last, after the input has been fully processed.
		parts.getTextRecieveField().setText("");
	}


	//	保存
	public void saveDictionary()
	{
		/*
		 * パス名とファイル名を取得
		 */
		String			pathname	=	NTalkerMain.getnTalker().getPathnameOfSaveDictionary();
		// The frame is passed to inputPath as the owner of its dialogs, and later to the wait
		// dialog.
		JFrame			frame		=	NTalkerMain.getnTalker().getWindow();
		EducatedDictionary dictionary	=	NTalkerMain.getnTalker().getValiableDictionary();
		pathname	=	inputPath(pathname, frame);

		if(!pathname.equals(StaticValue.PATH_OF_ROOT_STRING))
		{
			/*
			 * 本処理
			 * 書き込み
			 */
		    TextWriter		writer				=
		    	new TextWriter();
		    PleaseWaitDialog		pleaseWaitDialog	=
		    new PleaseWaitDialog(frame);
			// The lambda needs an effectively final variable, and pathname has been reassigned, so
			// it is copied here.
			String			target		=	pathname;

			// Writing happens off the Swing thread. This method returns before the file is
			// written.
			runBehindPleaseWaitDialog(frame, pleaseWaitDialog, () -> writer.write(dictionary, target));
		}
	}
	//	読込
	public void loadDictionary()
	{
		/*
		 * パス名とファイル名を取得
		 */
		String			pathname		=	NTalkerMain.getnTalker().getPathnameOfLoadDictionary();
		JFrame			frame			=	NTalkerMain.getnTalker().getWindow();
		EducatedDictionary	distination	=	NTalkerMain.getnTalker().getValiableDictionary();
		pathname	=	inputPath(pathname, frame);

		if(!pathname.equals(StaticValue.PATH_OF_ROOT_STRING))
		{
			/*
			 * 本処理
			 * 動的辞書読込モード
			 */
		    TextReader			reader				=	new TextReader();
			// The mode string tells TextReader.read to load into the variable dictionary passed as
			// the last argument.
			String				mode				=	"動的辞書読込モード";
			String				option				=	"NULL";
		    PleaseWaitDialog	pleaseWaitDialog	=	new PleaseWaitDialog(frame);
			// Copied for the same reason as the target in saveDictionary: the lambda needs an
			// effectively final value.
			String				source				=	pathname;

			runBehindPleaseWaitDialog(frame, pleaseWaitDialog, () ->
				reader.read
				(
					source,
					mode,
					option,
					distination
				)
			);
		}
	}
	//	破棄
	public void clearDectionary()
	{
		// Unlike load, clearing happens on the calling thread with no wait dialog, and only after
		// a Yes answer.
		JFrame			frame			=	NTalkerMain.getnTalker().getWindow();

		/*
		 * 警告ダイアログ
		 */
		int	isOk	=	JOptionPane.showConfirmDialog
						(
							frame,
							MESSAGE_OF_CONFIRM,
							TITLE_OF_CONFIRM_DIALOG,
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE
						);
		/*
		 * OKの場合
		 */
		if(isOk	==	JOptionPane.YES_OPTION	)
		{
			/*
			 * ローカル変数宣言
			 */
			EducatedDictionary	distination	=	NTalkerMain
											.getnTalker()
											.getValiableDictionary();
		    TextReader		reader	=	new TextReader();
			// The dictionary is reset by loading this blank dictionary file into it in the blank
			// dictionary mode.
			String			pathname	=	"BlankDictionary.txt";
			String			mode		=	"空白辞書読込モード";
			String			option		=	"NULL";
			/*
			 * 空白辞書（BlankDictionary.txt）を読み込む
			 */
			reader.read
			(
				pathname,
				mode,
				option,
				distination
			);
		}
	}
	//	学習
	public void readText()
	{
		// Learning is split into two stages. The file is read synchronously here, and the
		// sentences are processed afterwards in the background.
		NTalkerMain			nTalker			=	NTalkerMain.getnTalker();
		/*
		 * パス名とファイル名を取得
		 */
		String				pathname		=	nTalker.getPathnameOfReadText();
		JFrame				frame			=	nTalker.getWindow();
		EducatedDictionary	dictionary		=	nTalker.getValiableDictionary();
		pathname	=	inputPath(pathname, frame);

		if(!pathname.equals(StaticValue.PATH_OF_ROOT_STRING))
		{
			/*
			 * 本処理
			 * テキストファイル読込モード
			 * taggedStringsの宣言
			 * とりあえず読み込み
			 */
		    TextReader			reader				= new TextReader();
			String				mode				= "テキストファイル読込モード";
			String				option				= "NULL";
			ArrayList<String>	taggedStrings		=
				new ArrayList<String>();

			// The read call's return value is only printed. Processing continues even when nothing
			// was read, in which case the loop below simply runs zero times.
			System.out.println
			(
				"read:\t" +
						reader.read
						(
							pathname,
							mode,
							option,
							taggedStrings
						)
			);
		    PleaseWaitDialog	pleaseWaitDialog	= new PleaseWaitDialog(frame);

			/*
			 * 本処理
			 * 読み込んだ文字列を発言として、
			 * 簡単な入力と同じ処理を行う。
			 */
			runBehindPleaseWaitDialog(frame, pleaseWaitDialog, () -> {
			// Each read string goes through the same tokenize, categorize and collect steps as
			// chat, but no reply is generated and nothing is logged.
			for(String taggedSentence : taggedStrings)
			{
				/*
				 * 分かち書き
				 * 結果を表示しない
				 */
				Tokenizer			tokenizer	=	new Tokenizer();
				// Ruby is removed here, unlike in chat, where it is kept.
				boolean				removeRubyMode		= true;
				boolean				printResultMode		= false;
				ArrayList<String>	tokens		=	tokenizer
													.getTokens
													(
														taggedSentence,
														removeRubyMode,
														printResultMode,
														nTalker.getOthersDictionary(),
														nTalker.getAuxiliaryVerbDictionary(),
														nTalker.getConjugationDictionary()
													);
				/*
				 * 文節
				 * 結果を表示しない
				 */
				Categorizer			categorizer		=	new Categorizer();
				ArrayList<Word>	elements		=	categorizer.categorize
													(
														tokens,
														printResultMode,
														nTalker.getOthersDictionary(),
														nTalker.getAuxiliaryVerbDictionary(),
														nTalker.getConjugationDictionary()
													);

				/**
				 * 収集
				 */
				Collecter			collecter		=
					new Collecter();
				ArrayList<Word>	formerWords		=
					nTalker.getFormerWords();
				formerWords	=
					collecter.collect(elements, formerWords, dictionary);
				// Former words are carried from sentence to sentence, so each sentence builds on
				// the one before it, just as successive chat messages do.
				nTalker.setFormerWords(formerWords);
			}
			});
		}
	}
	//	使用回数
	public void countUsedWord()
	{
		JFrame			frame							=
			NTalkerMain.getnTalker().getWindow();
		EducatedDictionary dictionary						=
			NTalkerMain.getnTalker().getValiableDictionary();
		ChooseOptionForCountDialog chooseOptionForCountDialog	=	new ChooseOptionForCountDialog(frame);
		/*
		 * カウンタ
		 */
		Counter							counter			=
			new Counter();
		// A negative option means no count mode was chosen, and nothing is counted.
		int								mode			=
			chooseOptionForCountDialog.getOption();
		if(mode	>=	0	)
		{
			PleaseWaitDialog				pleaseWaitDialog	=
				new PleaseWaitDialog(frame);
			runBehindPleaseWaitDialog(frame, pleaseWaitDialog, () -> {
				String							result			=
					counter.count(dictionary, mode);
				// The count runs on the worker thread, but the result dialog is created on the
				// Swing thread through invokeLater.
				SwingUtilities.invokeLater(() -> new ResultOfCountDialog(frame, result));
			});
		}
	}

	/*
	 * 待ちダイアログが描かれ、ウィンドウが固まらないよう、処理を別スレッドで行う。
	 * 処理の間はウィンドウへの操作を止め、終われば待ちダイアログを閉じて戻す。
	 */
	public void runBehindPleaseWaitDialog(JFrame frame, PleaseWaitDialog pleaseWaitDialog, Runnable work)
	{
		// Disabling the frame blocks further actions until the work finishes, so a second save or
		// load cannot start meanwhile.
		frame.setEnabled(false);
		new Thread(() -> {
			try
			{
				// The method returns at once. Callers must not rely on the work having finished
				// when it returns.
				work.run();
			}
			finally
			{
				// The finally block re-enables the frame even if the work throws. The cleanup is
				// posted to the Swing thread because Swing components should only be touched
				// there.
				SwingUtilities.invokeLater(() -> {
					// The wait dialog is created by the caller. This step only hides and disposes
					// it.
					pleaseWaitDialog.setVisible(false);
					pleaseWaitDialog.dispose();
					frame.setEnabled(true);
				});
			}
		}).start();
	}

	//	終了
	public void quit()
	{
		//	ダイアログ取得
		int ret = JOptionPane.showConfirmDialog
				  (
					NTalkerMain.getnTalker().getWindow(),
					MESSAGE_OF_QUIT,
					TITLE_OF_QUIT_DIALOG,
					JOptionPane.YES_NO_OPTION
				  );
		// 「いいえ」を押した場合は何もしない
		if		(ret == JOptionPane.YES_OPTION)
		{System.exit(0);}
		else if	(ret == JOptionPane.NO_OPTION )
		{}
		else
		{
			// Reached when the dialog is closed without choosing Yes or No. An error is logged and
			// the program keeps running.
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
		}
	}
}
