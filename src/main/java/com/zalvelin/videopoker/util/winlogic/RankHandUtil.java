package com.zalvelin.videopoker.util.winlogic;

import com.zalvelin.videopoker.domain.CardModel;
import com.zalvelin.videopoker.util.WinLogic;
import com.zalvelin.videopoker.util.WinningValues;

import java.util.Arrays;
import java.util.List;

public class RankHandUtil {

    public static WinningValues rankHand(List<CardModel> cards) {
        int[] numbers = CardModel.getNumberValues(cards);
        int[] colors = CardModel.getColorValues(cards);

        // Numbers and colours are sorted separately. Colours are only checked for all being equal,
        // which needs no pairing with numbers.
        Arrays.sort(numbers);
        Arrays.sort(colors);

        if (numbers[4] == CardModel.JOKER_VALUE) { //if joker exists, its 5th by now.
            // JOKER_VALUE exceeds every rank, so dropping the last entry leaves the four ranked
            // cards.
            int[] numbersJ = Arrays.copyOf(numbers, 4);
            int[] colorsJ = Arrays.copyOf(colors, 4);
            return JokerWinLogic.rankHand(colorsJ, numbersJ);
        } else {
            return WinLogic.rankHand(colors, numbers);
        }
    }
}
