/*
 * Shows a modal dialog that asks which part of speech to count word usage for, and hands the
 * choice back as an int code. The constructor builds a one-column grid and registers this object
 * as the listener of every button. It then shows the dialog, and because the dialog is modal,
 * construction does not finish until a click or the close control hides it. actionPerformed turns
 * the clicked button into a code in a static field, and callers read that code afterwards through
 * getOption.
 */
package com.calveza.ntalker.window;

import com.calveza.ntalker.system.ErrorMessage;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ChooseOptionForCountDialog extends JDialog implements
		ActionListener {
	private static final long serialVersionUID = 1L;

	public static final String TITLE_STRING = "単語の使用回数列挙";

	public static final int WIDTH = 256;
	public static final int HEIGHT = 512;

	/**
	 * Fourteen rows match the fourteen components added in the constructor: the prompt label,
	 * eleven choice buttons, a blank label and the cancel button. Adding or removing a component
	 * means changing this count.
	 */
	public static final int ROW = 14;
	public static final int COLS = 1;

	public static final String MESSAGE_LABEL_STRING = "使用回数を調べる単語の品詞を指定してください";
	public static final String ALL_STRING = "全ての単語の使用回数を調べる";
	public static final String NOUN_STRING = "名詞の使用回数を調べる";
	public static final String VERB_STRING = "動詞の使用回数を調べる";
	public static final String ADJECTIVE_STRING = "形容詞の使用回数を調べる";
	public static final String NA_ADJECTIVE_STRING = "形容動詞の使用回数を調べる";
	public static final String AUXILIARY_VERB_STRING = "助動詞の使用回数を調べる";
	public static final String PARTICLE_STRING = "助詞の使用回数を調べる";
	public static final String CONJUNCTION_STRING = "接続詞の使用回数を調べる";
	public static final String DEMONSTRATIVE_STRING = "指示語の使用回数を調べる";
	public static final String BRACKET_STRING = "括弧の使用回数を調べる";
	public static final String TERMINATION_STRING = "語尾の使用回数を調べる";
	public static final String CANCEL_STRING = "キャンセル";

	/**
	 * These are the codes written to option. Codes 0 to 10 follow the order of the choice buttons,
	 * and -1 means no choice was made, either through cancel or by closing the window.
	 */
	public static final int ALL_INT = 0;
	public static final int NOUN_INT = 1;
	public static final int VERB_INT = 2;
	public static final int ADJECTIVE_INT = 3;
	public static final int NA_ADJECTIVE_INT = 4;
	public static final int AUXILIARY_VERB_INT = 5;
	public static final int PARTICLE_INT = 6;
	public static final int CONJUNCTION_INT = 7;
	public static final int DEMONSTRATIVE_INT = 8;
	public static final int BRACKET_INT = 9;
	public static final int TERMINATION_INT = 10;
	public static final int CANCEL_INT = -1;

	/**
	 * Because the field is static, all instances and callers share the last value written here,
	 * and each newly constructed dialog resets it.
	 */
	public static int option = 0;

	private JButton allButton = new JButton(ALL_STRING);
	private JButton nounButton = new JButton(NOUN_STRING);
	private JButton verbButton = new JButton(VERB_STRING);
	private JButton adjectiveButton = new JButton(ADJECTIVE_STRING);
	private JButton naAdjectiveButton = new JButton(NA_ADJECTIVE_STRING);
	private JButton auxiliaryVerbButton = new JButton(AUXILIARY_VERB_STRING);
	private JButton particleButton = new JButton(PARTICLE_STRING);
	private JButton conjunctionButton = new JButton(CONJUNCTION_STRING);
	private JButton demonstrativeButton = new JButton(DEMONSTRATIVE_STRING);
	private JButton bracketButton = new JButton(BRACKET_STRING);
	private JButton terminationButton = new JButton(TERMINATION_STRING);
	private JButton cancelButton = new JButton(CANCEL_STRING);

	public ChooseOptionForCountDialog(JFrame parent) {
		// The true argument makes the dialog modal, which is what makes the setVisible call at the
		// end of this constructor wait.
		super(parent, TITLE_STRING, true);

		setSize(WIDTH, HEIGHT);
		setLayout(new GridLayout(ROW, COLS));

		add(new JLabel(MESSAGE_LABEL_STRING));
		add(getAllButton());
		add(getNounButton());
		add(getVerbButton());
		add(getAdjectiveButton());
		add(getNaAdjectiveButton());
		add(getAuxiliaryVerbButton());
		add(getParticleButton());
		add(getConjunctionButton());
		add(getDemonstrativeButton());
		add(getBracketButton());
		add(getTerminationButton());
		// This empty label leaves a blank grid cell between the last choice button and cancel.
		add(new JLabel());
		add(getCancelButton());

		// All twelve buttons share this one listener, and actionPerformed tells them apart by
		// event source.
		getAllButton().addActionListener(this);
		getNounButton().addActionListener(this);
		getVerbButton().addActionListener(this);
		getAdjectiveButton().addActionListener(this);
		getNaAdjectiveButton().addActionListener(this);
		getAuxiliaryVerbButton().addActionListener(this);
		getParticleButton().addActionListener(this);
		getConjunctionButton().addActionListener(this);
		getDemonstrativeButton().addActionListener(this);
		getBracketButton().addActionListener(this);
		getTerminationButton().addActionListener(this);
		getCancelButton().addActionListener(this);

		// The reset happens before showing, so that closing through the window control leaves
		// CANCEL_INT rather than a value from an earlier dialog. A JDialog hides on close by
		// default without firing any button event.
		option = CANCEL_INT;
		// This call waits until actionPerformed or the close control hides the dialog, and only
		// then does the constructor return to its caller.
		setVisible(true);
	}

	/**
	 * Returns the shared static code, so it reflects the latest choice from any instance. For
	 * example, after a click on the verb button it returns 2.
	 */
	public int getOption() {
		return option;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// JButton inherits Object.equals, so each test below is an identity check against whatever
		// the getter returns at the time of the event.
		Object source = e.getSource();
		if (source.equals(getAllButton())) {
			option = ALL_INT;
			setVisible(false);
		} else if (source.equals(getNounButton())) {
			option = NOUN_INT;
			setVisible(false);
		} else if (source.equals(getVerbButton())) {
			option = VERB_INT;
			setVisible(false);
		} else if (source.equals(getAdjectiveButton())) {
			option = ADJECTIVE_INT;
			setVisible(false);
		} else if (source.equals(getNaAdjectiveButton())) {
			option = NA_ADJECTIVE_INT;
			setVisible(false);
		} else if (source.equals(getAuxiliaryVerbButton())) {
			option = AUXILIARY_VERB_INT;
			setVisible(false);
		} else if (source.equals(getParticleButton())) {
			option = PARTICLE_INT;
			setVisible(false);
		} else if (source.equals(getConjunctionButton())) {
			option = CONJUNCTION_INT;
			setVisible(false);
		} else if (source.equals(getDemonstrativeButton())) {
			option = DEMONSTRATIVE_INT;
			setVisible(false);
		} else if (source.equals(getBracketButton())) {
			option = BRACKET_INT;
			setVisible(false);
		} else if (source.equals(getTerminationButton())) {
			option = TERMINATION_INT;
			setVisible(false);
		} else if (source.equals(getCancelButton())) {
			option = CANCEL_INT;
			setVisible(false);
		} else {
			System.out.println(ErrorMessage.ERROR_MESSAGE[ErrorMessage.IF_ELSE_ERROR][ErrorMessage.DIVERGE_VIOLATION_ERROR]);
			setVisible(false);
		}
	}

	public JButton getAllButton() {
		return allButton;
	}

	/**
	 * Setters only swap the field. A replacement button is not added to the grid and does not get
	 * this listener, but actionPerformed will match against it from then on.
	 */
	public void setAllButton(JButton allButton) {
		this.allButton = allButton;
	}

	public JButton getNounButton() {
		return nounButton;
	}

	public void setNounButton(JButton nounButton) {
		this.nounButton = nounButton;
	}

	public JButton getVerbButton() {
		return verbButton;
	}

	public void setVerbButton(JButton verbButton) {
		this.verbButton = verbButton;
	}

	public JButton getAdjectiveButton() {
		return adjectiveButton;
	}

	public void setAdjectiveButton(JButton adjectiveButton) {
		this.adjectiveButton = adjectiveButton;
	}

	public JButton getAuxiliaryVerbButton() {
		return auxiliaryVerbButton;
	}

	public void setAuxiliaryVerbButton(JButton auxiliaryVerbButton) {
		this.auxiliaryVerbButton = auxiliaryVerbButton;
	}

	public JButton getNaAdjectiveButton() {
		return naAdjectiveButton;
	}

	public void setNaAdjectiveButton(JButton naAdjectiveButton) {
		this.naAdjectiveButton = naAdjectiveButton;
	}

	public JButton getParticleButton() {
		return particleButton;
	}

	public void setParticleButton(JButton particleButton) {
		this.particleButton = particleButton;
	}

	public JButton getConjunctionButton() {
		return conjunctionButton;
	}

	public void setConjunctionButton(JButton conjunctionButton) {
		this.conjunctionButton = conjunctionButton;
	}

	public JButton getDemonstrativeButton() {
		return demonstrativeButton;
	}

	public void setDemonstrativeButton(JButton demonstrativeButton) {
		this.demonstrativeButton = demonstrativeButton;
	}

	public JButton getBracketButton() {
		return bracketButton;
	}

	public void setBracketButton(JButton bracketButton) {
		this.bracketButton = bracketButton;
	}

	public JButton getTerminationButton() {
		return terminationButton;
	}

	public void setTerminationButton(JButton terminationButton) {
		this.terminationButton = terminationButton;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public void setCancelButton(JButton cancelButton) {
		this.cancelButton = cancelButton;
	}

}
