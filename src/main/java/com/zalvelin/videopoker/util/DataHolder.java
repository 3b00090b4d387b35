/*
 * A single in-memory instance holds the game state, whether a card animation is running and
 * whether sound plays. Nothing here is saved, so the values start from their defaults in each
 * process.
 */
package com.zalvelin.videopoker.util;

import com.zalvelin.videopoker.ui.activity.MainGameActivity;

/** Game state shared by the screens and views of one process. */
public class DataHolder {

    private static final DataHolder instance = new DataHolder();

    private MainGameActivity.GameState gameState = MainGameActivity.GameState.DEFAULT;
    /**
     * DrawCardsFragment keeps this true while any card flip runs.
     */
    private boolean animationRunning;
    /**
     * App.onCreate overwrites this with the saved sound setting.
     */
    private boolean playSound = true;

    public static DataHolder getInstance() {
        return instance;
    }

    public MainGameActivity.GameState getGameState() {
        return gameState;
    }

    public void setGameState(MainGameActivity.GameState gameState) {
        this.gameState = gameState;
    }

    public boolean isAnimationRunning() {
        return animationRunning;
    }

    public void setAnimationRunning(boolean animationRunning) {
        this.animationRunning = animationRunning;
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }
}
