/*
 * Creates the main application window at a fixed size, centred on the screen. Closing it asks for
 * confirmation, and the JVM exits only when the user answers yes.
 */
package com.calveza.ntalker.window;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class NTalkerFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public final String CONFIRM_MESSAGE = "プログラムを終了しますか？";

	public final String TITLE_OF_CONFIRM_DIALOG = "終了確認";

	public static final int WIDTH = 768;

	public static final int HEIGHT = 640;

	public NTalkerFrame(String label) {
		super(label);

		Container contentPane = getContentPane();

		// swingの場合はDO_NOTHING_ON_CLOSEが必要
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// On no, or if the dialog is dismissed, the handler simply returns and the frame stays
		// open, because the default close operation above does nothing by itself.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent we) {
				int ret = JOptionPane.showConfirmDialog(getContentPane(),
						CONFIRM_MESSAGE, TITLE_OF_CONFIRM_DIALOG,
						JOptionPane.YES_NO_OPTION);
				if (ret == JOptionPane.YES_OPTION) {
					System.exit(0);
				}
			}
		});

		setSize(WIDTH, HEIGHT);
		contentPane.setBackground(Color.WHITE.brighter());
		contentPane.setForeground(Color.BLACK.darker());

		// A null argument centres the window on the screen, and this runs after setSize so the
		// final size is used.
		setLocationRelativeTo(null);
	}
}
