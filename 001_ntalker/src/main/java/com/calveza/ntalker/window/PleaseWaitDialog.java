/*
 * Shows a small, fixed-size, non-modal notice with one centred label over its owner, and makes
 * itself visible as soon as it is constructed. Because it does not block, the owner stays usable.
 * The dialog never closes itself, so the caller must hide or dispose it when the work ends;
 * closing it by hand disposes it.
 */
package com.calveza.ntalker.window;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class PleaseWaitDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public static final String MESSAGE_OF_WAIT = "しばらくお待ちください。";
	public static final String TITLE_OF_WAIT_DIALOG = "処理実行中";

	public static final int WIDTH = 256;
	public static final int HEIGHT = 64;

	public PleaseWaitDialog(JDialog dialog){

		super(dialog, TITLE_OF_WAIT_DIALOG, false);

		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.setSize(WIDTH, HEIGHT);
		this.setLocationRelativeTo(dialog);
		this.setResizable(false);
		this.setLayout(new BorderLayout());

		this.add(new JLabel(MESSAGE_OF_WAIT), BorderLayout.CENTER);
		this.setVisible(true);

	}

	/**
	 * This matches the dialog-owned constructor, except that a frame owns the dialog and it is
	 * centred over that frame.
	 */
	public PleaseWaitDialog(JFrame frame){

		super(frame, TITLE_OF_WAIT_DIALOG, false);

		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		this.setSize(WIDTH, HEIGHT);
		this.setLocationRelativeTo(frame);
		this.setResizable(false);
		this.setLayout(new BorderLayout());

		this.add(new JLabel(MESSAGE_OF_WAIT), BorderLayout.CENTER);
		this.setVisible(true);

	}

}
