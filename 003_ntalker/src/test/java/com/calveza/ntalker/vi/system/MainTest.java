/*
 * Feeds three lines to Main through a replaced standard input and captures standard output. It
 * checks that each line's tokens print one per line, followed by an end marker, until quit.
 */
package com.calveza.ntalker.vi.system;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	@Test
	public void 標準入力の行ごとに単語を出しquitで終わる() {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Full-width spaces separate 私, は and 猫.
		System.setIn(new ByteArrayInputStream("私　は　猫\n犬\nquit\n".getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
			// Restores both streams and disposes the frame held in Main.main even if main throws.
			Main.main.getFrame().dispose();
		}
		assertEquals("私\nは\n猫\n****END OF TOKENS****\n犬\n****END OF TOKENS****\n", printed.toString());
	}
}
