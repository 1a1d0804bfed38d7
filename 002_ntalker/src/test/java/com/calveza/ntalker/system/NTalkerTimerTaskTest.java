/*
 * Starts the application, stops its timer, submits two sentences, and then runs the timer task by
 * hand. The test checks that the spoken reply goes on top of the log, equals the stored last
 * sentence, and contains a learned content word.
 */
package com.calveza.ntalker.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.main.NTalkerMain;
import com.calveza.ntalker.window.PartsOfFrame;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * 002 の自発的発言のテストです。
 */
public class NTalkerTimerTaskTest {

	@Test(timeout = 60000)
	public void mainが予約し会話のあと学習した語で最後の文に答えてログに書く() throws Exception {
		NTalkerMain.main(new String[0]);
		NTalkerMain nTalker = NTalkerMain.getnTalker();
		PartsOfFrame parts = nTalker.getPartsOfFrame();
		NTalkerTimerTask task = nTalker.getTimerTask();
		nTalker.getTimer().cancel();
		// main が繰り返し実行に予約していたこと
		assertTrue(task.cancel());
		for (String sentence : new String[] { "私は猫が好きです。", "猫が走った。" }) {
			parts.getTextRecieveField().setText(sentence);
			parts.getSubmitButton().doClick();
		}

		// 1/RATE の確率で話すので、話すまで走らせる
		String log = parts.getChatLogArea().getText();
		// The loop stops at the first run whose log change is visible after the event-thread
		// flush, with a bound of 3000 runs.
		for (int i = 0; i < 3000 && parts.getChatLogArea().getText().equals(log); i++) {
			task.run();
			// ログはイベントスレッドで書かれる
			SwingUtilities.invokeAndWait(() -> {});
		}
		// A split limit of 2 separates the new top line from the unchanged earlier log.
		String[] added = parts.getChatLogArea().getText().split("\n", 2);
		assertEquals(log, added[1]);
		assertTrue(added[0].startsWith(StaticValue.ME));
		String reply = added[0].substring(StaticValue.ME.length());
		assertEquals(reply, nTalker.getLastSentence());
		// 学習した自立語(活用する語は語幹)が返事に入っている
		boolean 学習した語がある = false;
		for (Word word : nTalker.getValiableDictionary().getEducatedDictionary().values()) {
			// Stems are taken by cutting at the hyphen, so 走-る is matched as 走.
			学習した語がある |= word.getType().matches("(名詞|動詞|形容詞|形容動詞).*") && reply.contains(word.getWord().split("-")[0]);
		}
		assertTrue(reply, 学習した語がある);
		nTalker.getWindow().dispose();
	}
}
