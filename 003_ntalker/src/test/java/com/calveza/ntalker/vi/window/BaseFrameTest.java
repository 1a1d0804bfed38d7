/*
 * Drives the chat window end to end through Swing. Each test builds a new Main, shows its frame,
 * fills fields and clicks buttons on the event thread, then checks the chat area text and the
 * dictionary reached through the static Main.main. Modal dialogs that open during an action are
 * answered by a background thread that polls the open windows and clicks buttons by their text, so
 * the action and the dialog clicks run at the same time. Other tests call Collecter, Talker,
 * TextWriter, Tokenizer and Categorizer directly against that same dictionary, so setup must
 * replace Main.main before any of them runs.
 */
package com.calveza.ntalker.vi.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.dictionary.flexible.Potential;
import com.calveza.ntalker.vi.dictionary.flexible.Word;
import com.calveza.ntalker.vi.io.TextWriter;
import com.calveza.ntalker.vi.natural.language.processor.Categorizer;
import com.calveza.ntalker.vi.natural.language.processor.Collecter;
import com.calveza.ntalker.vi.natural.language.processor.Talker;
import com.calveza.ntalker.vi.natural.language.processor.Tokenizer;
import com.calveza.ntalker.vi.system.Main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseFrameTest {
	/**
	 * Tokens are separated by full-width spaces, and 品詞 gives one type per token in the same
	 * order, six of each, which are answered to the type dialog in turn.
	 */
	private static final String 文 = "私　は　猫　が　好き　です";
	private static final String[] 品詞 = {"名詞", "助詞", "名詞", "助詞", "形容動詞", "助動詞"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private BaseFrame frame;

	@Before
	public void 起動() {
		// Main.main is static, so assigning a new instance here means each test starts from a new
		// Main instead of one left by an earlier test.
		Main.main = new Main();
		frame = Main.main.getFrame();
		frame.setVisible(true);
	}

	@After
	public void 終了() {
		frame.dispose();
	}

	@Test
	public void ばかモードは品詞を尋ねて覚え返事する() throws Exception {
		発言(文, 品詞);
		// The regex requires exactly two lines: the bot's reply comes before the echoed user line.
		assertTrue(frame.getChatArea().getText().matches("ぼっと:\t.+\nあなた:\t" + 文 + "\n"));
		HashMap<String, Word> map = Main.main.getDictionary().getMap();
		assertEquals(new HashSet<>(Arrays.asList("私", "は", "猫", "が", "好き", "です")), map.keySet());
		assertEquals(Arrays.asList("名詞"), map.get("猫").getTypes());
		assertTrue(map.get("私").getAgglutinatives().containsKey("は"));
		assertTrue(map.get("私").getColleagues().containsKey("猫"));
	}

	@Test
	public void 括弧で始まる文にも返事する() throws Exception {
		発言("「　今日　」", "括弧", "名詞", "括弧");
		assertTrue(frame.getChatArea().getText().matches("ぼっと:\t.+\nあなた:\t「　今日　」\n"));
	}

	@Test(timeout = 60000)
	public void 賢いモードは覚えた辞書で分けて尋ねずに答える() throws Exception {
		発言("", "その他");
		発言(文, 品詞);
		// doClick runs on the event thread, and invokeAndWait blocks until the mode toggle has
		// finished.
		SwingUtilities.invokeAndWait(frame.getFoolCleverButton()::doClick);
		assertEquals("賢いモード", frame.getModeLabel().getText());
		// No types are passed, so no dialog is answered. If a type dialog opened anyway, the
		// blocking action would hang until the 60 second timeout.
		発言("猫が好きです");
		assertTrue(frame.getChatArea().getText().matches("(?s)ぼっと:\t.+\nあなた:\t猫が好きです\n.*"));
		HashMap<String, Word> map = Main.main.getDictionary().getMap();
		// The earlier empty statement must not leave a null key in the map.
		assertFalse(map.containsKey(null));
		assertFalse(map.get("猫").getRank().containsKey("猫"));
		// Clever mode splits unspaced text into the four words learned earlier.
		assertEquals(Arrays.asList("猫", "が", "好き", "です"), new Categorizer().categorize(new Tokenizer().tokenize("猫が好きです", false))
				.stream().map(Word::getName).collect(Collectors.toList()));
		SwingUtilities.invokeAndWait(frame.getFoolCleverButton()::doClick);
		assertEquals("ばかモード", frame.getModeLabel().getText());
	}

	@Test
	public void 無いファイルを読込んだあと辞書を保存できる() throws Exception {
		発言("猫", "名詞");
		// The file does not exist in the new temporary folder. Loading and saving run in one
		// event-thread task, in that order.
		File file = new File(folder.getRoot(), "defaultDictionary.csv");
		SwingUtilities.invokeAndWait(() -> {
			frame.getLoadField().setText(file.getPath());
			frame.getLoadButton().doClick();
			frame.getSaveField().setText(file.getPath());
			frame.getSaveButton().doClick();
		});
		// Each field name is on its own line, followed by its value. Types end with a full-width
		// space, and empty collections are written as empty lines.
		assertEquals(Arrays.asList("WORD", "NAME", "猫", "APPEARANCE", "1", "FREQUENCY", "0", "TYPES", "名詞　",
				"THESAURUSES", "", "COLLEAGUES", "", "AGGLUTINATIVES", "", "COMMIT"), Files.readAllLines(file.toPath()));
	}

	@Test
	public void 保存した辞書を新しいプログラムに読込むと同じになる() throws Exception {
		発言(文, 品詞);
		File file = new File(folder.getRoot(), "辞書.csv");
		SwingUtilities.invokeAndWait(() -> {
			frame.getSaveField().setText(file.getPath());
			frame.getSaveButton().doClick();
		});
		// After the sentence is learned, at least one saved line reads exactly 1.0.
		assertTrue(Files.readAllLines(file.toPath()).contains("1.0"));
		// The summary is taken before teardown. 終了 and 起動 then swap in a new Main and frame, so
		// the load fills a different dictionary from the one that was saved.
		String saved = 要約(Main.main.getDictionary());
		終了();
		起動();
		SwingUtilities.invokeAndWait(() -> {
			frame.getLoadField().setText(file.getPath());
			frame.getLoadButton().doClick();
		});
		assertEquals(saved, 要約(Main.main.getDictionary()));
	}

	@Test
	public void 無いファイルへの保存は成功を返す() {
		// A null return means the save succeeded.
		assertNull(new TextWriter().saveDictionary(Main.main.getDictionary(), new File(folder.getRoot(), "辞書.csv").getPath()));
	}

	@Test
	public void 書けない保存先への保存は失敗を返す() {
		// The target path is a directory, so the write fails with the IO error code.
		assertEquals(TextWriter.ERROR_CODE_BUFFERED_WRITER_CAUGHT_IO_EXEPTION,
				new TextWriter().saveDictionary(Main.main.getDictionary(), folder.getRoot().getPath()));
	}

	@Test
	public void 仲間との関連度の相関が高い単語だけを同じ意味と見る() {
		// Identical rate profiles count as the same meaning. In the second pair the last two rates
		// are swapped, and they must not.
		assertTrue(new Collecter().identify(関連度("猫", 0.5, 1.0, 0.75), 関連度("子猫", 0.5, 1.0, 0.75)));
		assertFalse(new Collecter().identify(関連度("猫", 0.0, 0.5, 1.0), 関連度("犬", 0.0, 1.0, 0.5)));
	}

	@Test
	public void 品詞の無い新しい単語も仲間と覚える() {
		Word 犬 = 単語("犬");
		犬.getColleagues().put("猫", 単語("猫", "名詞"));
		// The new word has no types and is not yet in the dictionary.
		new Collecter().collect(new ArrayList<>(Arrays.asList(犬)), Main.main.getDictionary());
		assertTrue(Main.main.getDictionary().getMap().get("犬").getRank().containsKey("猫"));
	}

	@Test
	public void 品詞の無い辞書の単語も仲間を強める() {
		// The dictionary already holds a 犬 that has no types.
		Main.main.getDictionary().getMap().put("犬", 単語("犬"));
		Word 犬 = 単語("犬");
		犬.getColleagues().put("猫", 単語("猫", "名詞"));
		new Collecter().collect(new ArrayList<>(Arrays.asList(犬)), Main.main.getDictionary());
		assertTrue(Main.main.getDictionary().getMap().get("犬").getRank().containsKey("猫"));
	}

	@Test
	public void 辞書に無い仲間を選んでも返事する() {
		Word 猫 = 単語("猫", "名詞");
		猫.getColleagues().put("犬", 単語("犬", "名詞"));
		返事する(猫, "犬");
	}

	@Test
	public void 辞書に無い付属語を選んでも返事する() {
		Word 猫 = 単語("猫", "名詞");
		猫.getAgglutinatives().put("は", 単語("は", "助詞"));
		返事する(猫, "は");
	}

	@Test
	public void 閉じると終了確認が出ていいえなら窓が残る() throws Exception {
		// A closing event on the frame brings up the confirm dialog. The helper clicks the look
		// and feel's own text for the No button.
		押す(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)),
				BaseFrame.TITLE_OF_CONFIRM_DIALOG, UIManager.getString("OptionPane.noButtonText"));
		assertTrue(frame.isDisplayable() && frame.isVisible());
	}

	/** 入力欄に書いて発言を押し、尋ねられる品詞に順に答える。 */
	private void 発言(String text, String... types) throws Exception {
		// Types are clicked in order. With no types, the helper thread ends at once.
		押す(() -> {
			frame.getTextInputField().setText(text);
			frame.getSubmitButton().doClick();
		}, DefineTypeDialog.TITLE, types);
	}

	/** 操作を行い、その間に出る題名 title の窓のボタンを別のスレッドから順に押す。 */
	private static void 押す(Runnable action, String title, String... buttons) throws Exception {
		Thread thread = new Thread(() -> {
			try {
				for (String text : buttons) {
					JButton button = null;
					// The loop polls every 20 ms until a visible dialog with this title contains a
					// button with this text. If several dialogs match, the last one found wins.
					while (button == null) {
						Thread.sleep(20);
						for (Window window : Window.getWindows()) {
							if (window.isVisible() && window instanceof Dialog && title.equals(((Dialog) window).getTitle())) {
								button = ボタン(window, text);
							}
						}
					}
					// Clicking on the event thread works while the action is blocked, because the
					// modal dialog keeps events flowing.
					SwingUtilities.invokeAndWait(button::doClick);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Daemon status means a thread still polling after the 10 second join cannot keep the JVM
		// alive.
		thread.setDaemon(true);
		thread.start();
		// The action stays blocked while its modal dialogs are open, so this returns only after
		// the thread has closed them.
		SwingUtilities.invokeAndWait(action);
		thread.join(10000);
		// The test fails if all the buttons were not pressed within 10 seconds.
		assertFalse(thread.isAlive());
	}

	/**
	 * Searches nested containers depth first and returns the first button whose text matches
	 * exactly, or null if none does.
	 */
	private static JButton ボタン(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton && text.equals(((JButton) component).getText())) {
				return (JButton) component;
			}
			JButton button = component instanceof Container ? ボタン((Container) component, text) : null;
			if (button != null) {
				return button;
			}
		}
		return null;
	}

	/** 品詞 types を持つ単語を作る。 */
	private static Word 単語(String name, String... types) {
		Word word = new Word();
		word.setName(name);
		word.getTypes().addAll(Arrays.asList(types));
		return word;
	}

	/** 単語 word につながる語 next との関連度を付けて word だけを辞書に入れ、word への返事を何度も作る。 */
	private static void 返事する(Word word, String next) {
		// The rank entry for next is added while only word is put in the map, so next stays absent
		// from the dictionary.
		word.putWordInRank(word, next, Main.main.getDictionary());
		Main.main.getDictionary().getMap().put(word.getName(), word);
		// Each of the 50 replies must start with the word's own name.
		for (int i = 0; i < 50; i++) {
			assertTrue(new Talker().talk(new ArrayList<>(Arrays.asList(word))).startsWith(word.getName()));
		}
	}

	/** 仲間の魚・鼠・鳥との関連度を順に持つ単語を作る。 */
	private static Word 関連度(String name, double... rates) {
		Word word = 単語(name, "名詞");
		String[] colleagues = {"魚", "鼠", "鳥"};
		// At most three rates fit, one for each of the fixed colleagues, in order.
		for (int i = 0; i < rates.length; i++) {
			word.getColleagues().put(colleagues[i], 単語(colleagues[i], "名詞"));
			word.getRank().put(colleagues[i], new Potential());
			word.getRank().get(colleagues[i]).setRankOfRelativeRate(rates[i]);
		}
		return word;
	}

	/** 辞書の中身を順序によらない文字列にする。 */
	private static String 要約(Dictionary dictionary) {
		StringBuilder builder = new StringBuilder();
		// TreeMap copies sort keys so that hash order does not matter. Each word line joins its
		// name, counts, types and sorted key sets, then for each rank entry its key, rate and
		// sorted potential map.
		for (Word word : new TreeMap<>(dictionary.getMap()).values()) {
			builder.append(word.getName()).append(word.getAppearance()).append(word.getFrequency()).append(word.getTypes())
					.append(new TreeMap<>(word.getThesauruses()).keySet()).append(new TreeMap<>(word.getColleagues()).keySet())
					.append(new TreeMap<>(word.getAgglutinatives()).keySet());
			for (Map.Entry<String, Potential> rank : new TreeMap<>(word.getRank()).entrySet()) {
				builder.append(rank.getKey()).append(rank.getValue().getRankOfRelativeRate()).append(new TreeMap<>(rank.getValue().getPotential()));
			}
			builder.append('\n');
		}
		return builder.toString();
	}
}
