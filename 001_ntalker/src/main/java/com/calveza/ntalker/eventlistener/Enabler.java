/*
 * Wires the window's text field and buttons to actions, and implements those actions against the
 * NTalkerMain instance. The learned dictionary it provides is the state the actions share. Chat
 * runs a pipeline on the event thread: Tokenizer splits the input, Categorizer turns the tokens
 * into Word objects, Collecter merges them into the dictionary, and Talker builds a reply. Save,
 * load and text learning first ask for a path through inputPath, and go on only when the result is
 * not StaticValue.PATH_OF_ROOT_STRING. Longer jobs run through runBehindPleaseWaitDialog, which
 * disables the frame while a worker thread does the work.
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

/**
 * 各ボタン、入力エリアの文字列に対するリスナクラスです。
 * 
 *
 */
public class Enabler {

    /** DEBUG_MODE デバッグモード trueならモード有効 */
    public static final boolean DEBUG_MODE = false;
    
    /** 終了確認メッセージ */
    public static final String MESSAGE_OF_QUIT = "プログラムを終了しますか？";
    
    /** 終了確認ダイアログのタイトル */
    public static final String TITLE_OF_QUIT_DIALOG = "終了確認";
    
    /** 入力受付時のメッセージ */
    public static final String MESSAGE_OF_INPUT = "保存/読込するファイルの場所を指定してください。";
    
    /** 入力受付ダイアログのタイトル */
    public static final String TITLE_OF_INPUT_DIALOG = "入出力ファイル指定";
    
    /** 警告メッセージ */
    public static final String MESSAGE_OF_WARNING = "値が入力されていません";
    
    /** 警告ダイアログのタイトル */
    public static final String TITLE_OF_WARNING_DIALOG = "ファイル場所指定エラー";
    
    /** 辞書破棄の確認メッセージ */
    public static final String MESSAGE_OF_CONFIRM = "本当に現在の辞書を破棄しますか？";
    
    /** 辞書破棄ダイアログのタイトル */
    public static final String TITLE_OF_CONFIRM_DIALOG = "辞書破棄確認";
    
    /** 使用回数カウント結果ダイアログのタイトル */
    public static final String TITLE_OF_COUNT_RESULT_DIALOG = "使用回数";
    
    /**
     * コンストラクタ
     * @param distination リスナを登録するウィンドウ各パーツ
     */
	public Enabler(PartsOfFrame distination) {
		
		//対話動作をする際にエンターキーを押したときに実行する動作を登録する
		distination.getTextRecieveField().addActionListener(new ActionListener() {
			// Pressing Enter in the field and clicking the submit button below both call chat, so
			// the two triggers behave identically.
			public void actionPerformed(ActionEvent ae) {
			    //対話処理実行
				Enabler.this.chat();
			}
		});
		
		//送信ボタンを押したときの動作を登録する
		distination.getSubmitButton().addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
		        //対話処理実行
                Enabler.this.chat();
		    }
		});
		
		//現在の動的辞書を指定されたパスに保存する
        distination.getSaveDictionaryButton().addActionListener(new ActionListener() {
            // Each action has a text button and an icon button wired to the same method, so a
            // change to that behavior is made once, in the method.
            public void actionPerformed(ActionEvent ae) {
                //辞書保存処理実行
                Enabler.this.saveDictionary();
            }
        });
        
        //現在の動的辞書を指定されたパスに保存する
        distination.getSaveDictionaryIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //辞書保存処理実行
                Enabler.this.saveDictionary();
            }
        });
        
        //指定されたパスから辞書ファイルを読込む
        distination.getLoadDictionaryButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //辞書読込処理実行
                Enabler.this.loadDictionary();
            }
        });
        
        //指定されたパスから辞書ファイルを読込む
        distination.getLoadDictionaryIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //辞書読込処理実行
                Enabler.this.loadDictionary();
            }
        });
        
        //現在の動的辞書を破棄する
        distination.getClearDictionaryButton().addActionListener(new ActionListener() {
            // Confirmation happens inside clearDectionary, not in this listener.
            public void actionPerformed(ActionEvent ae) {
                //辞書初期化処理実行
                Enabler.this.clearDectionary();
            }
        });
        
        //現在の動的辞書を破棄する
        distination.getClearDictionaryIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //辞書初期化処理実行
                Enabler.this.clearDectionary();
            }
        });
        
        //テキストファイルを読込み、読み込んだ文章から単語を学習する
        distination.getReadTextFileButton().addActionListener(new ActionListener() {
            // Reading a text file teaches the dictionary from every sentence in the file; see
            // readText.
            public void actionPerformed(ActionEvent ae) {
                //テキストファイル読み取り処理実行
                Enabler.this.readText();
            }
        });
        
        //同上
        distination.getReadTextFileIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //テキストファイル読み取り処理実行
                Enabler.this.readText();
            }
        });
        
        //動的辞書内の単語の使用回数をカウントして、オプション設定した上で表示する
        distination.getCountUsedTimesButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //単語の使用回数カウント処理実行
                Enabler.this.countUsedWord();
           }
        });
        
        //同上
        distination.getCountUsedTimesIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //単語の使用回数カウント処理実行
                Enabler.this.countUsedWord();
           }
        });
        
        //プログラムを終了する
        distination.getQuitButton().addActionListener(new ActionListener() {
            // quit shows its own confirmation, and only a Yes answer ends the program.
            public void actionPerformed(ActionEvent ae) {
                //プログラム終了処理実行
                Enabler.this.quit();
            }
        });
        
        //同上
        distination.getQuitIconButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //プログラム終了処理実行
                Enabler.this.quit();
            }
        });
        
	}
	
	/**
	 * 保存、読み込み先のフォルダをユーザーに入力させるメソッドです。
	 * @param pathName　プロパティファイルに指定されたパス文字列(読み込み時、保存時のどちらか)
	 * @param frame 　親となるウィンドウオブジェクト
	 * @return　ファイルの場所文字列
	 */
	public String inputPath(String pathName, JFrame frame) {
	    
	    // "NULL" serves as a sentinel meaning no usable input. This initial value is replaced
	    // right away by the dialog result.
	    String execeptPath = "NULL";
	    
	    //--------------入力を受け付ける-------------//
        execeptPath = JOptionPane.showInputDialog(
                frame, 
                MESSAGE_OF_INPUT + "\n" + pathName, 
                TITLE_OF_INPUT_DIALOG, 
                JOptionPane.QUESTION_MESSAGE
        );
        //-----------入力を受け付ける end---------//
        
        
        //----------入力処理----------//
        if (execeptPath == null) { //ダイアログがキャンセルされた場合
            // showInputDialog returns null on Cancel or when the window is closed. Mapping that to
            // the sentinel means the equals calls below never run on null.
            execeptPath = "NULL";
        } else if (execeptPath.equals("NULL") || 
                (pathName.equals(StaticValue.PATH_OF_ROOT_STRING) && execeptPath.equals(""))) { //"NULL"が入力されたか、個別パスが未入力の場合
            
            // Reached when the user typed the literal text NULL, or when the configured path is
            // the root constant and the field was left empty. In both cases a warning is shown and
            // the input is discarded. An empty entry with any other configured path does not come
            // here; it is appended as an empty string, which yields the configured path itself.
            System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
            
            //警告を表示する
            JOptionPane.showMessageDialog(
                    frame, 
                    MESSAGE_OF_WARNING, 
                    TITLE_OF_WARNING_DIALOG, 
                    JOptionPane.WARNING_MESSAGE
            );
            
            // Resetting to the sentinel makes the naming step below fall back to pathName.
            execeptPath = "NULL"; //フラグとして"NULL"を代入する
            
        }
        //--------入力処理 end--------//
        
        
        //----------パス命名処理----------//
        //保存/読込の場所指定が正常に行われた場合はキーフォルダ(ルート) + 入力された個別パスでパスファイル指定
        if (!execeptPath.equals("NULL")) {
            
            // The two parts are joined with no separator. For example, pathName "dict/" and input
            // "a.txt" give "dict/a.txt", while "dict" and "a.txt" give "dicta.txt".
            StringBuilder buildPath = new StringBuilder();
            
            buildPath.append(pathName); //キーフォルダ(ルート)
            buildPath.append(execeptPath); //個別パス
            
            execeptPath = buildPath.toString(); //キーフォルダ(ルート) + 入力された個別パス(必要な場合だけ)
            
        } else {
            
            // On cancel or rejected input the caller gets back exactly the pathName it passed in.
            execeptPath = pathName; //使用できない場合は引数のまま
            
        }
        //---------パス命名処理 end--------//
        
        return execeptPath;
	    
	}
    
	/**
	 * 対話動作メソッドです。
	 * 
	 */
	public void chat() {
		
        // Both listeners call chat directly on the event thread, so the whole pipeline below runs
        // before the window can repaint or accept more input.
        NTalkerMain nTalker = NTalkerMain.getnTalker();
		
		//ウィンドウ各パーツオブジェクトをアクセサを使って取得する
        //ウィンドウのフレーム
        PartsOfFrame parts = nTalker.getPartsOfFrame();
        
        //動的辞書のインスタンス
        EducatedDictionary dictionary = nTalker.getValiableDictionary();
		
		//発言やセリフを格納する変数を宣言
		String recievedSentence;
        String log;
        
        //発言・セリフを受け取る
        recievedSentence = parts.getTextRecieveField().getText();
        // The old log is read first because each new entry goes above it, so the log reads
        // newest-first.
        log = parts.getChatLogArea().getText();
		
		//受け取った発言をログ表示エリアに表現する
        StringBuilder logStartBuilder = new StringBuilder();
        logStartBuilder.append(StaticValue.YOU); //プレーヤー発言フラグを追加
        logStartBuilder.append(recievedSentence); //発言自体を追加
        logStartBuilder.append("\n"); //改行を追加して発言部分は完了
        logStartBuilder.append(log); //過去のログを追加
        parts.getChatLogArea().setText(logStartBuilder.toString()); //発言部分と過去のログを合わせてログ表示部分に表記する
		
		/** _*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_ */
        /* _*_*_*_*_*_*_* 以下、対話処理 _*_*_*_*_*_*_* */
        /** *_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_ */
		
		//形態素解析を行う
		Tokenizer tokenizer = new Tokenizer();
		ArrayList<String> tokens; //発言文から品詞分解された単語リスト
		boolean removeRubyMode = false; //受け取った発言にはTextReaderで読み取った際のルビがないためfalseとする
	    boolean printResultMode = false; //単語分解の結果をいちいち表示しない設定にしておく
		// The three static dictionaries are passed in the same order to Tokenizer, Categorizer and
		// Talker: others, then auxiliary verbs, then conjugations.
		tokens = tokenizer.getTokens(
				recievedSentence, 
				removeRubyMode, 
				printResultMode, 
				nTalker.getOthersDictionary(), 
				nTalker.getAuxiliaryVerbDictionary(), 
				nTalker.getConjugationDictionary()
		);
		
		//品詞分類を行う
        Categorizer categorizer = new Categorizer();
        ArrayList<Word> categorizedWords; 
        categorizedWords = categorizer.categorize(
                tokens, 
                printResultMode, 
                nTalker.getOthersDictionary(), 
                nTalker.getAuxiliaryVerbDictionary(),
                nTalker.getConjugationDictionary()
        );
        
		//辞書収集を行う
		Collecter collecter = new Collecter();
		// Learning happens before the reply, so Talker already sees the words from this input in
		// the dictionary.
		collecter.collect(categorizedWords, dictionary);
		
		//回答を設定する
		Talker talker = new Talker();
		// The log is read again because it now holds the user's line. For example, old log "A"
		// became "YOU+hi\nA" above, and prepending the reply gives "ME+reply\nYOU+hi\nA".
		log = parts.getChatLogArea().getText(); //ログを取得
		StringBuilder logAddBuilder = new StringBuilder();
		logAddBuilder.append(StaticValue.ME); //ログにAIの発言フラグを追加
		logAddBuilder.append(talker.reply(
		        categorizedWords, 
		        nTalker.getValiableDictionary(), 
		        nTalker.getOthersDictionary(), 
		        nTalker.getAuxiliaryVerbDictionary(), 
		        nTalker.getConjugationDictionary()
		)); //AIの発言部分の完成
		logAddBuilder.append("\n"); //改行
		logAddBuilder.append(log); //過去のログを追加したら完成
		parts.getChatLogArea().setText(logAddBuilder.toString()); //発言部分と過去のログを合わせてログ表示部分に表記する
		
		/** _*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_ */
        /* _*_*_*_*_*_*_* 対話処理ここまで  _*_*_*_*_*_*_* */
        /** *_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_*_ */
		
        //ログ表示エリアでの表示位置を最上段に戻す。
        parts.getChatLogArea().setCaretPosition(0);
        
		//テキスト入力ボックスをクリアする
        parts.getTextRecieveField().setText("");
		
	}
	
	/**
	 * 保存先フォルダを指定させるダイアログを出して現在の動的辞書をテキストファイルへ保存するメソッドです。
	 * 
	 */
	public void saveDictionary() {
	    
	    // Reads the configured save path, lets the user extend it through inputPath, and writes
	    // only when the result is not the root constant. The write itself runs off the event
	    // thread.
	    NTalkerMain nTalkerMain = NTalkerMain.getnTalker(); //メイン管理クラスへのリンク
	    
	    String pathName = nTalkerMain.getPathnameOfSaveDictionary(); //保存先のフォルダ指定先ファイルパスを格納した変数
	    JFrame frame = nTalkerMain.getWindow(); //フレーム
	    EducatedDictionary dictionary = nTalkerMain.getValiableDictionary(); //動的辞書
	    
        //ファイル場所指定
	    pathName = inputPath(pathName, frame);
	    
        
        //----------ファイル書き込み処理----------//
        if(!pathName.equals(StaticValue.PATH_OF_ROOT_STRING)) { //静的辞書フォルダ(ルート)以外、キャンセルボタン又は×による終了ではない場合、以下の書込処理を行う
            
            //ファイル書き込みをインスタンス化する
            TextWriter textWriter = new TextWriter();
            
            // runBehindPleaseWaitDialog hides and disposes this dialog when the write ends,
            // whether or not the write throws.
            PleaseWaitDialog dialog = new PleaseWaitDialog(frame);
            // A new local variable is needed because pathName is reassigned above, so it is not
            // effectively final and cannot be captured by the lambda.
            String target = pathName;
            
            //動的辞書を書き込む
            runBehindPleaseWaitDialog(frame, dialog, () -> textWriter.write(dictionary, target));
            
        }
        //--------ファイル書き込み処理 end--------//
        
	}
	
	/**
	 * 読み込み先フォルダを指定させるダイアログを出してテキストファイルから動的辞書を読み込むメソッドです。
	 * 
	 */
	public void loadDictionary() {
	    
	    // Same flow as saveDictionary, except the chosen file is read into the existing dictionary
	    // object instead of written from it.
	    NTalkerMain nTalkerMain = NTalkerMain.getnTalker(); //メイン管理クラスへのリンク
        
	    String pathName = nTalkerMain.getPathnameOfLoadDictionary(); //読み込み先のフォルダ指定先ファイルパスを格納した変数
        JFrame frame = nTalkerMain.getWindow(); //フレーム
        EducatedDictionary dictionary = nTalkerMain.getValiableDictionary(); //動的辞書
        
        //ファイル場所指定
        pathName = inputPath(pathName, frame);
	    
	    
	  //-----------ファイル読み込み処理-------------//
        if(!pathName.equals(StaticValue.PATH_OF_ROOT_STRING)) { //静的辞書フォルダ(ルート)以外、キャンセルボタン又は×による終了ではない場合、以下の読込処理を行う
            
            //ファイル読み込みをインスタンス化する
            TextReader textReader = new TextReader();
            // The mode string tells TextReader what kind of file it is reading; the message
            // argument is passed as the NULL sentinel.
            String title = "動的辞書読込モード";
            String message = "NULL";
            PleaseWaitDialog dialog = new PleaseWaitDialog(frame);
            // This is an effectively final copy for the lambda, as in saveDictionary. The read
            // runs on a worker thread while the frame is disabled.
            String source = pathName;
            
            //動的辞書を読み込む
            runBehindPleaseWaitDialog(frame, dialog, () -> textReader.read(source, title, message, dictionary));
            
        }
        //-----------ファイル読み込み処理 end-----------//
	    
	}
	
	/**
	 * 確認の上、現在の辞書を破棄して空白辞書を読み込むメソッドです。
	 * 
	 */
	public void clearDectionary() {
	    
	    //ウィンドウ各パーツオブジェクトをアクセサを使って取得する
        //ウィンドウのフレーム
        JFrame frame = NTalkerMain.getnTalker().getWindow();
        
        //初期化するか否か確認する
		int isOk = JOptionPane.showConfirmDialog(
		        frame, 
		        MESSAGE_OF_CONFIRM,
				TITLE_OF_CONFIRM_DIALOG,
				JOptionPane.YES_NO_OPTION, 
				JOptionPane.WARNING_MESSAGE
		);
		
		// Any answer other than Yes, including closing the dialog, leaves the dictionary
		// untouched.
		if (isOk == JOptionPane.YES_OPTION) {
		    
		    //動的辞書のインスタンス
		    EducatedDictionary dictionary = NTalkerMain.getnTalker().getValiableDictionary();
		    
		    //辞書ファイル読込のインスタンス
		    TextReader textReader = new TextReader();
		    
		    //パラメータ
		    String path = "BlankDictionary.txt";
		    // The reset reads BlankDictionary.txt into the existing dictionary object. It runs on
		    // the event thread with no wait dialog, unlike loading.
		    String option = "空白辞書読込モード";
            String message = "NULL";
		    
		    //辞書ファイルを初期化
            textReader.read(path, option, message, dictionary);
            
            
		}
        
	}
	
	/**
	 * 指定されたテキストファイルから文章を読み取り、各文章ごとに形態素解析をして単語と共起関係を学習するメソッドです。
	 * 
	 */
	public void readText() {
	    
	    NTalkerMain nTalkerMain = NTalkerMain.getnTalker(); //メインクラスへのリンク
	    
	    String pathName = nTalkerMain.getPathnameOfReadText(); //テキストファイルの場所を指定するパス
	    JFrame frame = nTalkerMain.getWindow(); //フレーム
	    EducatedDictionary dictionary = nTalkerMain.getValiableDictionary(); //動的辞書
	    
	    //テキストファイルの場所を指定するダイアログ
	    pathName = inputPath(pathName, frame);
	    
		
	  //-----------テキストファイル読み込み処理-------------//
        if(!pathName.equals(StaticValue.PATH_OF_ROOT_STRING)) { //静的辞書フォルダ(ルート)以外、キャンセルボタン又は×による終了ではない場合、以下の読込処理を行う
            
            //ファイル読み込みをインスタンス化する
            TextReader textReader = new TextReader();
            String title = "テキストファイル読込モード";
            String message = "NULL";
            ArrayList<String> allText = new ArrayList<String>();
            
            
            // This read runs on the event thread before the wait dialog starts, and its return
            // value is only printed. The loop below then learns from whatever the read put into
            // allText.
            System.out.println("read:\t" + textReader.read(pathName, title, message, allText));
            
            PleaseWaitDialog dialog = new PleaseWaitDialog(frame);
            
            // On the worker thread, each sentence in allText is tokenized, categorized and
            // collected in file order, with a fresh Tokenizer, Categorizer and Collecter for each
            // sentence. If allText is empty, the loop does nothing and the dialog simply closes.
            runBehindPleaseWaitDialog(frame, dialog, () -> {
            for (String sentence : allText) {
                
                Collecter collecter = null;
                ArrayList<String> tokens = null;
                Tokenizer tokenizer = null;
                ArrayList<Word> categorizedWords = null;
                Categorizer categorizer = null;
                // This is true here, unlike in chat, because lines read from a file may carry ruby
                // that has to be removed before tokenizing.
                boolean removeRubyMode = true;
                boolean printResultMode = false;
                
                //形態素解析を行う
                tokenizer = new Tokenizer();
                tokens = tokenizer.getTokens(
                        sentence, 
                        removeRubyMode, 
                        printResultMode, 
                        nTalkerMain.getOthersDictionary(), 
                        nTalkerMain.getAuxiliaryVerbDictionary(), 
                        nTalkerMain.getConjugationDictionary()
                );
                
                //品詞分類を行う
                categorizer = new Categorizer();
                categorizedWords = categorizer.categorize(
                        tokens, 
                        printResultMode, 
                        nTalkerMain.getOthersDictionary(), 
                        nTalkerMain.getAuxiliaryVerbDictionary(), 
                        nTalkerMain.getConjugationDictionary()
                );
                
                //辞書収集を行う
                collecter = new Collecter();
                // Every sentence is merged into the same dictionary before the next one is
                // processed, so learning accumulates across the whole file.
                collecter.collect(categorizedWords, dictionary);
                
            }
            });
            
        }
        //-----------テキストファイル読み込み処理 end-----------//
		
	}
	
	/**
	 * 現在の辞書に登録されている単語の使用回数を、ユーザーが選択したオプションに従ってカウントし、
	 * 結果をダイアログに表示するメソッドです。
	 * 
	 */
	public void countUsedWord() {
	    
	    JFrame frame = NTalkerMain.getnTalker().getWindow(); //フレーム
	    EducatedDictionary dictionary = NTalkerMain.getnTalker().getValiableDictionary(); //動的辞書
	    ChooseOptionForCountDialog chooseOptionForCountDialog = new ChooseOptionForCountDialog(frame); //使用回数カウント時のオプション選択ダイアログ
	    Counter counter = new Counter(); //カウンターのインスタンス
	    // getOption is read right after the options dialog is constructed. Only a value of 0 or
	    // more starts a count.
	    int option = chooseOptionForCountDialog.getOption(); //選択されたオプション
	    
	    if(option >= 0) {
	        
	        PleaseWaitDialog dialog = new PleaseWaitDialog(frame);
	        runBehindPleaseWaitDialog(frame, dialog, () -> {
	            // count runs on the worker thread, and the result dialog is created through
	            // invokeLater so the Swing component is built on the event thread. That
	            // invokeLater is queued before the one in runBehindPleaseWaitDialog's finally
	            // block, so the result dialog is created before the frame is re-enabled.
	            String result = counter.count(dictionary, option); //カウントする
	            SwingUtilities.invokeLater(() -> new ResultOfCountDialog(frame, result)); //結果表示ダイアログ
	        });
	        
	    }
	    
	}
	
	/**
	 * 待ちダイアログが描かれ、ウィンドウが固まらないよう、処理を別スレッドで行うメソッドです。
	 * 処理の間はウィンドウへの操作を止め、終われば待ちダイアログを閉じて戻します。
	 * @param frame 親となるウィンドウオブジェクト
	 * @param dialog 処理の間に出しておく待ちダイアログ
	 * @param work 処理
	 */
	public void runBehindPleaseWaitDialog(JFrame frame, PleaseWaitDialog dialog, Runnable work) {
	    
	    // Disabling the frame blocks new button and field actions while the worker changes or
	    // reads the shared dictionary.
	    frame.setEnabled(false);
	    // A separate thread keeps the event thread free to paint. Work passed here should reach
	    // Swing only through invokeLater, as countUsedWord does.
	    new Thread(() -> {
	        try {
	            work.run();
	        } finally {
	            // The finally block makes sure the dialog is closed and the frame re-enabled even
	            // when work throws. Such an exception still ends the worker thread uncaught.
	            SwingUtilities.invokeLater(() -> {
	                dialog.setVisible(false);
	                dialog.dispose();
	                frame.setEnabled(true);
	            });
	        }
	    }).start();
	    
	}
	
	/**
	 * プログラムを終了するメソッドです。
	 * 
	 */
	public void quit() {
	    
	    int ret; //選択結果を受け取る変数
	    ret = JOptionPane.showConfirmDialog(  //終了確認ダイアログを表示する
	            NTalkerMain.getnTalker().getWindow(), 
	            MESSAGE_OF_QUIT, 
	            TITLE_OF_QUIT_DIALOG,
	            JOptionPane.YES_NO_OPTION
	    );
	    
	    //選択肢に対するシステムの動作を設定する
	    switch(ret) {
	    
	    // System.exit does not return, so the break after it is never reached.
	    case JOptionPane.YES_OPTION:
	        //"はい"が選択された場合はシステムを終了する
	        System.exit(0);
	        break;
	    case JOptionPane.NO_OPTION:
	        //閉じない
	        break;
	    // showConfirmDialog returns CLOSED_OPTION when the dialog is closed without a choice. That
	    // lands here, prints the error message, and keeps the program running.
	    default:
	        System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
	        break;
	    }
	    
	}
	
}
