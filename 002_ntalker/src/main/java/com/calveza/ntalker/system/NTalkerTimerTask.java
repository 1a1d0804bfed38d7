/*
 * On each timer run, with a one-in-RATE chance, the bot speaks on its own. It takes the last
 * sentence stored on the shared NTalkerMain instance, tokenizes it, and categorizes the tokens
 * into Word objects. The Collecter then learns from those words into the educated dictionary and
 * updates the former words. Talker builds a reply, which is saved as the new last sentence, so the
 * next spontaneous turn answers the bot's own output. Only the chat log update is posted to the
 * Swing event thread; the analysis runs on the timer thread.
 */
package com.calveza.ntalker.system;

import com.calveza.ntalker.dictionary.educated.EducatedDictionary;
import com.calveza.ntalker.dictionary.educated.Word;
import com.calveza.ntalker.main.NTalkerMain;
import com.calveza.ntalker.natural.language.processer.Categorizer;
import com.calveza.ntalker.natural.language.processer.Collecter;
import com.calveza.ntalker.natural.language.processer.Talker;
import com.calveza.ntalker.natural.language.processer.Tokenizer;
import com.calveza.ntalker.window.PartsOfFrame;

import java.util.ArrayList;
import java.util.Random;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * カスタム型TimerTask
 */
public class NTalkerTimerTask extends TimerTask {

    /** 自発的発言の確率の確保 */
    public static final int RATE = 60;

    //親クラスから引き継いだ処理
    @Override
    public void run(){
        //実行ごとに1/RATEの確率で自発的に発言する
        if(new Random().nextInt(RATE) == 0){
            // Every later step reads its state from this single shared instance and writes results
            // back to it: the last sentence, the former words and the dictionaries.
            NTalkerMain nTalker = NTalkerMain.getnTalker();

            // This is captured into a local before invokeLater so the lambda can use it as an
            // effectively final variable.
            PartsOfFrame parts = nTalker.getPartsOfFrame();

            // Collection into this dictionary runs before the reply is generated, so learning from
            // this turn comes first.
            EducatedDictionary dictionary = nTalker.getValiableDictionary();

            //----------応答文生成処理----------
            //受信文保持
            String recievedSentence = nTalker.getLastSentence();

            //インスタンス化
            Tokenizer tokenizer = new Tokenizer();

            //受信文のトークン群を返却する
            //第一引数：受信文
            //第二引数：ルビ除去モード
            //第三引数：結果表示モード
            ArrayList<String> tokens =
                    tokenizer.getTokens(
                            recievedSentence,
                            StaticValue.FALSE_BOOLEAN,
                            StaticValue.FALSE_BOOLEAN,
                            nTalker.getOthersDictionary(),
                            nTalker.getAuxiliaryVerbDictionary(),
                            nTalker.getConjugationDictionary());

            //インスタンス化
            Categorizer categorizer = new Categorizer();

            //トークンを辞書に合わせ分類し、単語クラスのリストを得る。
            //第一引数：トークン群
            //第二引数：結果表示モード
            //第三引数：その他入力文辞書
            //第四引数：助動詞辞書
            //第五引数：活用語尾辞書
            ArrayList<Word> values =
                    categorizer.categorize(
                            tokens,
                            StaticValue.FALSE_BOOLEAN,
                            nTalker.getOthersDictionary(),
                            nTalker.getAuxiliaryVerbDictionary(),
                            nTalker.getConjugationDictionary());

            //インスタンス化
            Collecter collecter = new Collecter();

            //入力文の解析を元に、辞書に自動で単語を追加する
            //第一引数：受信単語データ
            //第二引数：以前の単語群
            //第三引数：動的辞書
            nTalker.setFormerWords(
                    collecter.collect(
                            values,
                            nTalker.getFormerWords(),
                            dictionary
                    ));

            //インスタンス化
            Talker talker = new Talker();
            //送信文生成
            //第一引数：受信単語データ
            //第二引数：動的辞書
            //第三引数：その他入力文辞書
            //第四引数：助動詞辞書
            //第五引数：活用語尾辞書
            String reply = talker.reply(
                    values,
                    nTalker.getValiableDictionary(),
                    nTalker.getOthersDictionary(),
                    nTalker.getAuxiliaryVerbDictionary(),
                    nTalker.getConjugationDictionary());

            //最後の文章を保存
            nTalker.setLastSentence(reply);

            //チャットログの読み書きはイベントスレッドで行う
            SwingUtilities.invokeLater(() -> {
                // Swing components are meant to be read and written only on the event thread, so
                // the whole log rewrite happens inside this lambda.
                StringBuilder builder = new StringBuilder();

                //チャットログ取得
                String log = parts.getChatLogArea().getText();

                //話者文の追加
                builder.append(StaticValue.ME);
                // reply is effectively final, so the lambda can read it after run() has moved on.
                builder.append(reply);
                builder.append(StaticValue.INDENT);
                // The old log goes after the new line, so the newest message sits on top. For
                // example, reply "こんにちは" over log "あなた:\tやあ\n" becomes "私:\t\tこんにちは\nあなた:\tやあ\n".
                builder.append(log);

                //表示させる
                parts.getChatLogArea().setText(builder.toString());

                //一番上にスクロールする
                parts.getChatLogArea().setCaretPosition(0);
            });
        }
    }

}
