package com.calveza.ntalker.eventlistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.system.NTalkerTimerTask;

import org.junit.Before;
import org.junit.Test;

/**
 * 001 の各ボタンのテストを 002 のクラス(Enabler, TextWriter, NTalkerMain …)で走らせ、
 * 002 だけの自発的発言(NTalkerTimerTask)を確かめるテストです。
 */
public class ButtonJobs002Test extends ButtonJobsTest {

	/** main が予約したタイマーを止め、ボタンのテストの最中に自発的発言が入らないようにします。 */
	@Before
	public void タイマーを止める() {
		nTalker.getTimer().cancel();
	}

	@Test(timeout = 60000)
	public void 自発的発言は学習した単語で最後の文に答えてログに書く() throws Exception {
		NTalkerTimerTask task = nTalker.getTimerTask();
		// main が繰り返し実行に予約していたこと
		assertTrue(task.cancel());
		話す("私は猫が好きです。");
		話す("猫が走った。");
		String log = parts.getChatLogArea().getText();
		for (int i = 0; i < 3000 && parts.getChatLogArea().getText().equals(log); i++) {
			task.run();
		}
		String[] added = parts.getChatLogArea().getText().split("\n", 2);
		assertEquals(log, added[1]);
		assertTrue(added[0].startsWith("私:\t\t"));
		String reply = added[0].substring("私:\t\t".length());
		assertEquals(reply, nTalker.getLastSentence());
		// 学習した自立語(活用する語は語幹)が返事に入っている
		boolean 学習した語がある = false;
		for (Word word : 辞書().values()) {
			学習した語がある |= word.getType().matches("(名詞|動詞|形容詞|形容動詞).*") && reply.contains(word.getWord().split("-")[0]);
		}
		assertTrue(reply, 学習した語がある);
	}
}
