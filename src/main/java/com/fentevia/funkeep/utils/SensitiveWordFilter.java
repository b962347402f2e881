/*
 * Loads a list of words from the sensitiveWords.txt asset into a character tree and scans text for
 * those words. Each constructor opens the asset and calls loadWords. loadWords reads one trimmed
 * word per line, closes the stream and replaces the static wordMap, so the most recently built
 * filter sets the words that all static calls use. countMatches walks the tree from one index.
 * isContainSensitiveWord and replaceSensitiveWords call it at each index of the text.
 */
package com.fentevia.funkeep.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.fentevia.funkeep.main.App;

import app.util.log.LogHelper;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class SensitiveWordFilter {
    public InputStream wordStream = null;
    /**
     * Each node is a HashMap with Character keys for child nodes, plus the String key "isEnd".
     * That key holds "true" when the path from the root spells a whole listed word.
     */
    public static HashMap wordMap; //保存敏感词库
    public static int MinMatchType = 1; //最小匹配规则：命中最短的敏感词即停止

    public SensitiveWordFilter() {
        AssetManager assetManager = App.instance.getResources().getAssets();
        try {
            wordStream = assetManager.open("sensitiveWords.txt");
            LogHelper.log("in==" + wordStream.toString());
        } catch (IOException e) {
            LogHelper.log("in==" + e.toString());
            e.printStackTrace();
        }
        loadWords();
    }
    /**
     * Same as the no-arg constructor, but reads assets through the given context instead of
     * App.instance.
     */
    public SensitiveWordFilter(Context context) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            wordStream = assetManager.open("sensitiveWords.txt");
            LogHelper.log("in==" + wordStream.toString());
        } catch (IOException e) {
            LogHelper.log("in==" + e.toString());
            e.printStackTrace();
        }
        loadWords();
    }
    /**
     * 读取敏感词库
     */
    public final void loadWords() {
        // The set drops duplicate lines, and because words are trimmed first, lines that differ
        // only in outer spaces count once.
        HashSet<String> sensitiveWordSet = new HashSet<>();
        BufferedReader br = null;
        try {
            br  = new BufferedReader(new InputStreamReader(wordStream));
            String word = null;
            while ((word = br.readLine()) != null) {
                sensitiveWordSet.add(word.trim());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The tree is rebuilt from empty on each call, so words from an earlier load do not
        // survive.
        wordMap = new HashMap(sensitiveWordSet.size());
        for(String word : sensitiveWordSet) {
            Map nowMap = wordMap;
            if (nowMap == null) {
                System.out.println("sensitiveWordMap 未创建");
            } else {
                char[] charArray = word.toCharArray();
                for (char key : charArray) {
                    Map newWorMap = (Map) nowMap.get(key);
                    // New nodes start as "false", and a node already marked "true" keeps that
                    // value. So inserting "abc" after "ab" still leaves "ab" a word, whatever
                    // order the set yields.
                    if (newWorMap == null) {
                        newWorMap = new HashMap();
                        newWorMap.put("isEnd" , "false");
                        nowMap.put(key , newWorMap);
                    }
                    nowMap = newWorMap;
                }
                // A blank line trims to an empty word and marks the root itself. countMatches
                // never reads that mark, since it needs at least 2 characters.
                nowMap.put("isEnd" , "true");
            }
        }
    }
    /**
     * 从开始下标匹配敏感词
     * @param beginIndex 开始下标
     * @param txt 待检测文本
     * @return 命中的敏感词长度，不足 2 个字符或未命中时为 0
     */
    public static int countMatches(int beginIndex , String txt) {
        // Requires a constructor to have run so wordMap is set. The walk stops at the first
        // completed word of at least 2 characters, so the shortest such listed word wins. Returns 0 when the path breaks before
        // a word ends or the hit is shorter than 2 characters. Example: with "ab" listed, "xab" at
        // index 1 returns 2.
        int count = 0;
        boolean isEnd = false;
        Map currentMap = wordMap;
        for(int i = beginIndex ; i < txt.length() ; i++) {
            char word = txt.charAt(i);
            LogHelper.log("word==" + word);
            // currentMap becomes null when this char has no child node, and that ends the walk.
            currentMap = (Map) currentMap.get(word);
            if (currentMap != null) {
                LogHelper.log("存在==" + currentMap.get(word));
                count++;
                if (count >= 2 && "true".equals(currentMap.get("isEnd"))) {
                    isEnd = true;
                    break;
                }
            } else {
                break;
            }
        }
        return (count >= 2 && isEnd) ?  count : 0;
    }

    /**
     * 判断文本中是否包含敏感词
     * @param txt 待检测文本
     * @return 任一位置命中敏感词时为 true
     */
    public static boolean isContainSensitiveWord(String txt) {
        // Returns at the first index where a match starts. Every start index may be tried, so the
        // cost grows with text length times the depth walked.
        for (int i = 0; i < txt.length(); i++) {
            if (countMatches(i, txt) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把文本中的敏感词逐字替换为 replaceChar
     * @param txt 待处理文本
     * @param replaceChar 替换字符
     * @param matchType 匹配规则（countMatches 按 MinMatchType 匹配）
     * @return 替换后的文本
     */
    public String replaceSensitiveWords(String txt, char replaceChar, int matchType) {
        char[] chars = txt.toCharArray();
        for (int i = 0; i < txt.length(); i++) {
            int length = countMatches(i, txt);
            if (length > 0) {
                for (int j = i; j < i + length; j++) {
                    chars[j] = replaceChar;
                }
                // Moves i to the last replaced character so the loop's i++ resumes right after the
                // match. For "xaby" with "ab" listed and '*', i is 1 and length is 2, giving
                // "x**y"; the next i is 3.
                i = i + length - 1;
            }
        }
        return new String(chars);
    }
}
