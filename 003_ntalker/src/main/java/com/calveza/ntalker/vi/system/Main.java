/*
 * Starts the program: builds one Main, stores it in the static field main through which Tokenizer
 * and Talker reach the dictionary, and shows the window. In debug mode it then reads console lines
 * and prints their tokens and an end marker, stopping on the line quit.
 */
package com.calveza.ntalker.vi.system;

import com.calveza.ntalker.vi.dictionary.flexible.Dictionary;
import com.calveza.ntalker.vi.natural.language.processor.Tokenizer;
import com.calveza.ntalker.vi.window.BaseFrame;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Main class for N-Talker.
 */
public class Main {
	public static final boolean DEBUG_MODE = true;
	public static final String TITLE_PROGRAM = "N-Talker六";
	/**
	 * Null until main() assigns it.
	 */
	public static Main main;
	private BaseFrame frame;
	private Dictionary dictionary = new Dictionary();

	public Main() {
		setFrame(new BaseFrame(TITLE_PROGRAM));
	}

	/**
	 * This function include main role of this program.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		main = new Main();
		main.getFrame().setVisible(true);

		Tokenizer tokenizer = new Tokenizer();

		if (DEBUG_MODE) {
			boolean isQuit = false;
			Scanner scanner = new Scanner(System.in);
			while (!isQuit) {
				String value = scanner.nextLine();
				if (value.equals("quit")) {
					isQuit = true;
					break;
				}
				// Fixed to simple mode, so this loop only splits on full-width spaces and never
				// consults the dictionary.
				boolean isFoolmode = true;

				ArrayList<String> tokens = tokenizer.tokenize(value, isFoolmode);
				for (String element : tokens) {
					System.out.println(element);
				}
				System.out.println("****END OF TOKENS****");
			}
		}
		return;
	}

	public BaseFrame getFrame() {
		return frame;
	}

	public void setFrame(BaseFrame frame) {
		this.frame = frame;
	}

	public Dictionary getDictionary() {
		return dictionary;
	}

	public void setDictionary(Dictionary dictionary) {
		this.dictionary = dictionary;
	}
}
