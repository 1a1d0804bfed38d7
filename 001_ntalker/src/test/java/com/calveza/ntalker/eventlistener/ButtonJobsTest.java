/*
 * Starts the application through its real main method before each test and drives the shared frame
 * parts on the event dispatch thread, the way a user would. It disposes every window afterwards.
 * Actions that raise a dialog run through 操作, which starts a responder thread that polls for the
 * dialog by title and answers it on the event thread while the action blocks there. 操作 then waits
 * for any wait dialog to close. Tests assert on the chat log text, on a TreeMap copy of the
 * learned dictionary, and on files written under a temporary folder beneath the working directory.
 */
package com.calveza.ntalker.eventlistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.RelativeWord;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.dictionary.statical.StaticAuxiliaryVerb;
import com.calveza.ntalker.dictionary.statical.StaticOthers;
import com.calveza.ntalker.io.TextWriter;
import com.calveza.ntalker.main.NTalkerMain;
import com.calveza.ntalker.natural.language.processer.Categorizer;
import com.calveza.ntalker.natural.language.processer.Counter;
import com.calveza.ntalker.natural.language.processer.Tokenizer;
import com.calveza.ntalker.system.StaticValue;
import com.calveza.ntalker.window.ChooseOptionForCountDialog;
import com.calveza.ntalker.window.PartsOfFrame;
import com.calveza.ntalker.window.PleaseWaitDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * N-TalkerV の起動と対話と各ボタンの仕事を、main と同じ組み立てで、利用者と同じ操作で確かめるテストです。
 * 002 は同じテストを 002 のクラスで走らせます。
 */
public class ButtonJobsTest {

	/** 作業ディレクトリの下に作る一時フォルダ(入力するパスは作業ディレクトリからの相対になるため) */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder(new File(StaticValue.PATH_OF_ROOT_STRING, "target"));

	/**
	 * Set in 起動 from the instance that main stores; every test and helper reads the frame and the
	 * dictionaries through these two fields.
	 */
	protected NTalkerMain nTalker;
	protected PartsOfFrame parts;

	@Before
	public void 起動() throws Exception {
		// getnTalker is read as soon as main returns, so the setup relies on main having assigned
		// the instance by then.
		NTalkerMain.main(new String[0]);
		nTalker = NTalkerMain.getnTalker();
		parts = nTalker.getPartsOfFrame();
		// 002 の main は自発的に話すタイマーも動かす: ボタンの仕事の結果が乱れないよう止める
		for (Method method : NTalkerMain.class.getMethods()) {
			// The timer getter is looked up by reflection and by name, so this setup runs whether
			// or not NTalkerMain declares getTimer; when it does, the returned Timer is cancelled
			// before any test acts.
			if (method.getName().equals("getTimer")) {
				((Timer)method.invoke(nTalker)).cancel();
			}
		}
	}

	@After
	public void 後始末() throws Exception {
		// Disposing inside invokeAndWait makes sure every frame and dialog left by the test is
		// gone before the next test calls main again.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void 起動するとプログラム情報を表示する() {
		assertTrue(nTalker.getWindow().isVisible());
		// 002 のタイマーは止める前に一度だけ空の文に答えて上に一行書くことがある
		assertTrue(parts.getChatLogArea().getText().endsWith(String.join("", StaticValue.INFORMATION_OF_PROGRAM)));
	}

	@Test(timeout = 60000)
	public void 発言すると単語を覚えて返事をする() throws Exception {
		// The first sentence goes in through the button, the second through an action event on the
		// text field, and the third through the button again, so both input paths are exercised.
		話す("私は猫が好きです。");
		SwingUtilities.invokeAndWait(() -> {
			parts.getTextRecieveField().setText("今日は天気がいいですね。");
			parts.getTextRecieveField().postActionEvent();
		});
		話す("犬が走った。");

		// New lines go on top of the log, so index 0 holds the reply to the latest sentence and
		// index 3 holds the second input; each input line is あなた: plus a tab plus the text.
		String[] log = parts.getChatLogArea().getText().split("\n");
		assertTrue(log[0].startsWith("私:") && log[0].trim().length() > 2);
		assertEquals("あなた:\t犬が走った。", log[1]);
		assertTrue(log[2].startsWith("私:"));
		assertEquals("あなた:\t今日は天気がいいですね。", log[3]);
		assertEquals("", parts.getTextRecieveField().getText());
		// Conjugating words are stored under stem-hyphen-ending keys, so いい is kept as い-い, and
		// 走った yields 走-る and a separate た.
		assertTrue(辞書().keySet().containsAll(Arrays.asList("私", "猫", "好き", "です", "今日", "天気", "い-い", "犬", "走-る", "た", "。")));
	}

	@Test
	public void 文を単語に分ける() {
		Tokenizer tokenizer = new Tokenizer();
		// 走っ stays one token with its conjugation ending, and た is split off after it.
		assertEquals(Arrays.asList("私", "は", "猫", "が", "好き", "です", "。"), tokenizer.getTokens("私は猫が好きです。", false, false,
				nTalker.getOthersDictionary(), nTalker.getAuxiliaryVerbDictionary(), nTalker.getConjugationDictionary()));
		assertEquals(Arrays.asList("犬", "が", "走っ", "た", "。"), tokenizer.getTokens("犬が走った。", false, false,
				nTalker.getOthersDictionary(), nTalker.getAuxiliaryVerbDictionary(), nTalker.getConjugationDictionary()));
	}

	@Test(timeout = 60000)
	public void 初めて覚える単語の関連語は一度の共起で関係度1になる() throws Exception {
		話す("私は猫が好きです。");
		// One shared sentence must give 猫 a relation of exactly 1 to 私.
		assertEquals(1, 辞書().get("猫").getRelativeWords().get("私").getRelation());
	}

	@Test(timeout = 60000)
	public void 文頭の動詞の終止形は句点の前でも動詞として覚える() throws Exception {
		// A lone verb before the period must be stored under its stem-hyphen key, never as the
		// surface form.
		話す("走る。");
		assertTrue(辞書().containsKey("走-る"));
		assertFalse(辞書().containsKey("走る"));
	}

	@Test(timeout = 60000)
	public void 連用形に付く助詞の前の一型の連用形は動詞として覚える() throws Exception {
		// ながら is put into the running instance's static dictionary with a 連用形 connection, so the
		// tokenizer can split 走り from it.
		StaticOthers ながら = new StaticOthers();
		ながら.setWord("ながら");
		ながら.getType().add("助詞");
		ながら.getTypeDetail().add("接続助詞");
		ながら.getConnection().add("連用形");
		nTalker.getOthersDictionary().getStaticDictionary().put("ながら", ながら);
		話す("犬は走りながら見る。");
		assertTrue(辞書().containsKey("走-る"));
		assertTrue(辞書().containsKey("ながら"));
		assertFalse(辞書().containsKey("走りながら"));
	}

	@Test
	public void 語幹に付く助動詞の前の形容詞の語幹は名詞に合わせない() {
		// そう is registered as an auxiliary that connects to an adjective stem; checkConnection is
		// then called directly with the word list and the matching raw tokens 寒 and そう.
		StaticAuxiliaryVerb そう = new StaticAuxiliaryVerb();
		そう.setWord("そう");
		そう.getType().add("助動詞");
		そう.getConnection().add("形容詞=NULL=NULL=語幹=NULL");
		nTalker.getAuxiliaryVerbDictionary().getStaticDictionary().put("そう", そう);
		Word 語幹 = new Word();
		語幹.setWord("寒-い");
		語幹.setType("形容詞=NULL=NULL=語幹=NULL");
		Word 助動詞 = new Word();
		助動詞.setWord("そう");
		助動詞.setType("助動詞=形容動詞型=NULL=終止形=NULL");
		ArrayList<Word> words = new Categorizer().checkConnection(new ArrayList<Word>(Arrays.asList(語幹, 助動詞)),
				new ArrayList<String>(Arrays.asList("寒", "そう")), nTalker.getOthersDictionary(),
				nTalker.getAuxiliaryVerbDictionary(), nTalker.getConjugationDictionary());
		// Both words must survive with the stem type unchanged, meaning 寒 and そう were not merged
		// into a noun.
		assertEquals(2, words.size());
		assertEquals("形容詞=NULL=NULL=語幹=NULL", words.get(0).getType());
	}

	@Test(timeout = 60000)
	public void 保存して読込むと同じ辞書に戻る() throws Exception {
		// 一語だけの最初の入力は、繋ぎ言葉も関連語もない単語になる
		話す("山");
		// A one-word first input yields 山 with empty usedWith and no relatives.
		Word 単独語 = 辞書().get("山");
		assertTrue(単独語.getUsedWith().isEmpty() && 単独語.getRelativeWords().isEmpty());
		// The dictionary is snapshotted as strings before saving, for comparison after reloading.
		TreeMap<String, String> 一語の辞書 = 中身(nTalker.getValiableDictionary());
		File 一語 = new File(folder.getRoot(), "一語.txt");
		操作(parts.getSaveDictionaryButton()::doClick, "入出力ファイル指定", 入力(パス(一語)));
		// The file holds exactly one line with five fields, each ended by #,: the word, its type,
		// frequency 1, an empty used-with and empty relatives.
		assertEquals(Arrays.asList("山#," + 単独語.getType() + "#,1#,#,"), Files.readAllLines(一語.toPath()));

		話す("私は猫が好きです。");
		TreeMap<String, String> 文の辞書 = 中身(nTalker.getValiableDictionary());
		File 文 = new File(folder.getRoot(), "文.txt");
		操作(parts.getSaveDictionaryIconButton()::doClick, "入出力ファイル指定", 入力(パス(文)));
		// One line is written per learned word.
		assertEquals(辞書().size(), Files.readAllLines(文.toPath()).size());

		// The loaded dictionary must equal the earlier one-word snapshot, so loading replaces the
		// larger current contents instead of merging into them.
		操作(parts.getLoadDictionaryButton()::doClick, "入出力ファイル指定", 入力(パス(一語)));
		assertEquals(一語の辞書, 中身(nTalker.getValiableDictionary()));
		操作(parts.getLoadDictionaryIconButton()::doClick, "入出力ファイル指定", 入力(パス(文)));
		assertEquals(文の辞書, 中身(nTalker.getValiableDictionary()));
	}

	@Test(timeout = 60000)
	public void 書込みは書き終えたときだけ成功を返す() throws Exception {
		話す("山");
		File file = new File(folder.getRoot(), "辞書.txt");
		// write returns true for a writable file path and false when given the folder itself,
		// which cannot be opened as a file.
		assertTrue(new TextWriter().write(nTalker.getValiableDictionary(), file.getPath()));
		assertEquals(1, Files.readAllLines(file.toPath()).size());
		assertFalse(new TextWriter().write(nTalker.getValiableDictionary(), folder.getRoot().getPath()));
	}

	@Test(timeout = 60000)
	public void 保存の間も画面は固まらず待ちダイアログを出している() throws Exception {
		CountDownLatch 書込中 = new CountDownLatch(1);
		CountDownLatch 再開 = new CountDownLatch(1);
		// 書き込みで読まれると、再開まで止まる単語
		nTalker.getValiableDictionary().getEducatedDictionary().put("山", new Word() {
			@Override
			public String getWord() {
				書込中.countDown();
				try {
					再開.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return "山";
			}
		});
		File file = new File(folder.getRoot(), "辞書.txt");
		// invokeLater is used because the click opens a modal dialog that would block this thread
		// inside invokeAndWait.
		SwingUtilities.invokeLater(parts.getSaveDictionaryButton()::doClick);
		Window window = 探す("入出力ファイル指定");
		SwingUtilities.invokeAndWait(() -> 入力(パス(file)).accept(window));
		try {
			// Waiting up to ten seconds for the writer to reach 山 shows that the save has started
			// away from the event thread.
			assertTrue(書込中.await(10, TimeUnit.SECONDS));
			// The check runs as a task on the event thread. Finishing within five seconds while
			// the writer is blocked shows the event thread is free, and the task must also find
			// the wait dialog showing.
			FutureTask<Boolean> 待ちダイアログ = new FutureTask<Boolean>(() -> 表示中(PleaseWaitDialog.TITLE_OF_WAIT_DIALOG) != null);
			SwingUtilities.invokeLater(待ちダイアログ);
			assertTrue(待ちダイアログ.get(5, TimeUnit.SECONDS));
		} finally {
			// Releasing in finally lets the background save finish even when an assertion above
			// fails.
			再開.countDown();
		}
		待つ();
		assertTrue(Files.readAllLines(file.toPath()).get(0).startsWith("山#,"));
	}

	@Test(timeout = 60000)
	public void クリアは確認ではいを選ぶと辞書を空にする() throws Exception {
		話す("私は猫が好きです。");
		int 語数 = 辞書().size();
		// The text button and the icon button are both driven, one answered with no and the other
		// with yes.
		操作(parts.getClearDictionaryButton()::doClick, "辞書破棄確認", ボタン(1));
		assertEquals(語数, 辞書().size());
		操作(parts.getClearDictionaryIconButton()::doClick, "辞書破棄確認", ボタン(0));
		assertTrue(辞書().isEmpty());
	}

	@Test(timeout = 60000)
	public void テキストファイルの文を学習する() throws Exception {
		File file = folder.newFile("文章.txt");
		// The full-width parenthesised reading after 猫 must be dropped when a text file is read,
		// so ねこ is never learned.
		Files.write(file.toPath(), "私は猫（ねこ）が好きです。犬が走った。\n".getBytes(StandardCharsets.UTF_8));
		操作(parts.getReadTextFileButton()::doClick, "入出力ファイル指定", 入力(パス(file)));
		assertTrue(辞書().containsKey("猫"));
		assertTrue(辞書().containsKey("犬"));
		assertFalse(辞書().containsKey("ねこ"));
	}

	@Test(timeout = 60000)
	public void テキストファイルの空行や句点のない行末に句点を足さない() throws Exception {
		File file = folder.newFile("句点.txt");
		// An empty line and a last line without a period add no 。, so only the first line counts
		// and the frequency is exactly 1.
		Files.write(file.toPath(), "犬が走った。\n\n猫が走った\n".getBytes(StandardCharsets.UTF_8));
		操作(parts.getReadTextFileButton()::doClick, "入出力ファイル指定", 入力(パス(file)));
		assertEquals(1, 辞書().get("。").getFrequency());
	}

	@Test(timeout = 60000)
	public void 使用回数は選んだ品詞の単語を多い順に示しキャンセルでは何も示さない() throws Exception {
		// Across the three sentences 猫 appears three times, 犬 twice and 私 once, which fixes the
		// descending order expected in the noun result text.
		話す("猫が走った。");
		話す("猫と犬が走った。");
		話す("私の猫と犬が走った。");
		操作(parts.getCountUsedTimesButton()::doClick, "単語の使用回数列挙",
				window -> ((ChooseOptionForCountDialog)window).getNounButton().doClick());
		Window 結果 = 探す("使用回数カウント結果");
		assertEquals("名詞\n\t猫\t使用回数:\t3\n名詞\n\t犬\t使用回数:\t2\n名詞\n\t私\t使用回数:\t1\n",
				部品(結果, JTextArea.class).get(0).getText());
		結果.dispose();

		操作(parts.getCountUsedTimesIconButton()::doClick, "単語の使用回数列挙",
				window -> ((ChooseOptionForCountDialog)window).getCancelButton().doClick());
		// Cancelling the option dialog must leave no result dialog showing.
		assertNull(表示中("使用回数カウント結果"));
	}

	@Test
	public void 使用回数の並べ替えは次の要素より少ない単語をその後ろに入れる() {
		ArrayList<Word> list = new ArrayList<Word>();
		// Inserting 5, 3 and 1 in that order into an empty list must keep descending order, each
		// smaller word going after the existing ones.
		for (int frequency : new int[] {5, 3, 1}) {
			Word word = new Word();
			word.setWord("語" + frequency);
			word.setFrequency(frequency);
			new Counter().sort(list, word);
		}
		assertEquals(Arrays.asList(5, 3, 1), Arrays.asList(list.get(0).getFrequency(), list.get(1).getFrequency(), list.get(2).getFrequency()));
	}

	@Test(timeout = 60000)
	public void 終了は確認でいいえを選ぶと続ける() throws Exception {
		// All three quit paths, the two buttons and the window-closing event, are answered no, and
		// the window must still be showing afterwards.
		操作(parts.getQuitButton()::doClick, "終了確認", ボタン(1));
		操作(parts.getQuitIconButton()::doClick, "終了確認", ボタン(1));
		操作(() -> nTalker.getWindow().dispatchEvent(new WindowEvent(nTalker.getWindow(), WindowEvent.WINDOW_CLOSING)),
				"終了確認", ボタン(1));
		assertTrue(nTalker.getWindow().isShowing());
	}

	/** 発言欄に入力して発言ボタンを押します。 */
	protected void 話す(String sentence) throws Exception {
		// Setting the text and clicking run together on the event thread, and invokeAndWait
		// returns only once the click handler has returned.
		SwingUtilities.invokeAndWait(() -> {
			parts.getTextRecieveField().setText(sentence);
			parts.getSubmitButton().doClick();
		});
	}

	protected TreeMap<String, Word> 辞書() {
		// A sorted copy of the key-to-word map; the Word objects themselves are shared with the
		// live dictionary.
		return new TreeMap<String, Word>(nTalker.getValiableDictionary().getEducatedDictionary());
	}

	/** 辞書の単語と関連語をすべて文字列にしたものです。 */
	protected static TreeMap<String, String> 中身(EducatedDictionary dictionary) {
		// Each word maps to its type, frequency, usedWith and a sorted map of its relatives'
		// fields, so two dictionaries compare equal by value after a save and load.
		TreeMap<String, String> result = new TreeMap<String, String>();
		for (Word word : dictionary.getEducatedDictionary().values()) {
			TreeMap<String, String> relatives = new TreeMap<String, String>();
			for (RelativeWord r : word.getRelativeWords().values()) {
				relatives.put(r.getWord(), r.getType() + "," + r.isBesideLeft() + "," + r.isBesideRight() + ","
						+ r.getRelation() + "," + r.getSynonym() + "," + r.getAntonym() + "," + r.getCausality() + ","
						+ r.getConnotation());
			}
			result.put(word.getWord(), word.getType() + "," + word.getFrequency() + "," + word.getUsedWith() + "," + relatives);
		}
		return result;
	}

	/** 入力ダイアログに打つ、作業ディレクトリからのパスです。 */
	protected static String パス(File file) {
		// Cutting off the root path's length assumes the file lies under PATH_OF_ROOT_STRING, as
		// the temporary folder rule arranges; with a root of /w/, the file /w/target/junit1/a.txt
		// gives target/junit1/a.txt.
		return file.getAbsolutePath().substring(StaticValue.PATH_OF_ROOT_STRING.length());
	}

	/**
	 * イベントディスパッチスレッドで操作をし、その間に出るモーダルダイアログに別スレッドから答えます。
	 */
	protected static void 操作(Runnable action, String title, Consumer<Window> answer) throws Exception {
		// The responder needs its own thread. The action's modal dialog blocks the event thread
		// inside invokeAndWait, so only a second thread can find the dialog and queue the answer,
		// which the modal loop then dispatches.
		FutureTask<Void> responder = new FutureTask<Void>(() -> {
			Window window = 探す(title);
			SwingUtilities.invokeAndWait(() -> answer.accept(window));
			return null;
		});
		new Thread(responder).start();
		SwingUtilities.invokeAndWait(action);
		// get rethrows a failure to find the dialog and bounds the wait at ten seconds.
		responder.get(10, TimeUnit.SECONDS);
		待つ();
	}

	/** 待ちダイアログの裏で動く仕事があれば、それが終わるまで待ちます。 */
	protected static void 待つ() throws Exception {
		// Polls up to 600 times at 50 ms, about 30 seconds, while the wait dialog is showing; the
		// empty invokeAndWait then lets events already queued on the event thread run.
		for (int i = 0; i < 600 && 表示中(PleaseWaitDialog.TITLE_OF_WAIT_DIALOG) != null; i++) {
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> {});
	}

	protected static Window 探す(String title) throws InterruptedException {
		// Tries 200 times at 50 ms, about ten seconds, before failing with an AssertionError that
		// names the title.
		for (int i = 0; i < 200; i++) {
			Window window = 表示中(title);
			if (window != null) {
				return window;
			}
			Thread.sleep(50);
		}
		throw new AssertionError(title + " が表示されない");
	}

	protected static Window 表示中(String title) {
		for (Window window : Window.getWindows()) {
			// Only showing dialogs count, so disposed or hidden ones with the same title are
			// skipped; the first match in Window.getWindows order is returned.
			if (window instanceof Dialog && window.isShowing() && title.equals(((Dialog)window).getTitle())) {
				return window;
			}
		}
		return null;
	}

	/** ダイアログの index 番目のボタンを押す答えです(確認ダイアログでは 0 がはい、1 がいいえ)。 */
	protected static Consumer<Window> ボタン(int index) {
		// Buttons are gathered depth-first in component order, so the index depends on the
		// dialog's layout.
		return window -> 部品(window, JButton.class).get(index).doClick();
	}

	/** 入力ダイアログに打ち込んで OK を押す答えです。 */
	protected static Consumer<Window> 入力(String text) {
		return window -> {
			// The first text field and the first button found are taken to be the path field and
			// OK.
			部品(window, JTextField.class).get(0).setText(text);
			部品(window, JButton.class).get(0).doClick();
		};
	}

	protected static <T extends Component> List<T> 部品(Container container, Class<T> type) {
		List<T> result = new ArrayList<T>();
		// Every container child is searched recursively, so nested panels are covered; a matching
		// component that is also a container is both added and searched.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				result.add(type.cast(component));
			}
			if (component instanceof Container) {
				result.addAll(部品((Container)component, type));
			}
		}
		return result;
	}
}
