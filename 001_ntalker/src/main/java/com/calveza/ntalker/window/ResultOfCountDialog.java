/*
 * Displays a given string in a wrapped, vertically scrolling text area with a close button below
 * it, as a non-modal dialog that shows itself from its constructor. The dialog listens to its own
 * button. A click only hides the window, so the instance and its text remain and setVisible(true)
 * could show it again.
 */
package com.calveza.ntalker.window;

import com.calveza.ntalker.system.ErrorMessage;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class ResultOfCountDialog extends JDialog implements ActionListener{

	private static final long serialVersionUID = 1L;

	public static final String TITLE_STRING = "使用回数カウント結果";

	public static final int WIDTH = 384;
	public static final int HEIGHT = 512;

	public static final int ROW = 14;
	public static final int COLS = 1;

	public static final String OK = "閉じる";

	private JButton okButton = new JButton(OK);

	public ResultOfCountDialog(JFrame parentFrame, String value){

		super(parentFrame, TITLE_STRING, false);

		this.setSize(WIDTH, HEIGHT);
		this.setLayout(new BorderLayout());

		JTextArea result = new JTextArea(value);

		result.setLineWrap(true);

		JScrollPane scrollPane = new JScrollPane(result,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		this.add(scrollPane, BorderLayout.CENTER);
		this.add(this.getOkButton(), BorderLayout.SOUTH);

		this.getOkButton().addActionListener(this);

		this.setVisible(true);

	}

	/**
	 * Only the OK button is registered with this listener, so the else branch runs only when the
	 * dialog also listens to some other source. That branch prints an entry from ErrorMessage and
	 * then hides the dialog anyway.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if(source.equals(this.getOkButton())){
			this.setVisible(false);
		}else{
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
			this.setVisible(false);
		}

	}

	public JButton getOkButton() {
		return okButton;
	}

	/**
	 * After a swap, the old button stays on screen with this listener attached. Its clicks no
	 * longer equal getOkButton(), so they take the else branch.
	 */
	public void setOkButton(JButton okButton) {
		this.okButton = okButton;
	}

}
