/*
 * A menu item that draws a creature's detail view. It shows the creature and its optional portrait
 * near the top center, then stacked text lines: level, a base stat, a bonus stat, a horizontally
 * scrolling description from the StatBar, and a score when Game.showDetails is set. yPos advances
 * by 15*scale only when a line is drawn, so skipped lines leave no gap.
 */
package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class StatsPanel
extends MenuItem {
    private final Creature item;
    private final Portrait portrait;
    private final StatBar bar;

    StatsPanel(Creature item, Portrait portrait, StatBar bar) {
        super(null, null);
        this.item = item;
        this.portrait = portrait;
        this.bar = bar;
    }

    public final void draw(Graphics g, int x, int y) {
        this.item.draw(g, UiManager.width / 2, 37 * Panel.scale, true);
        if (this.portrait != null) {
            this.portrait.draw(g, UiManager.width / 2 + 15 * Panel.scale, 37 * Panel.scale, this.item.selected);
        }
        int yPos = 40 * Panel.scale;
        int lineHeight = 15 * Panel.scale;
        GameContext.smallFont.drawText(g, Strings.levelLabel + this.item.level, 0, yPos, 0);
        // For the player, the base line comes from GameMidlet.bonuses and always shows the
        // percent. For any other creature it comes from the creature's own fields, and the percent
        // appears only when above 0.
        if (this.item.id == GameMidlet.player.id) {
            if (GameMidlet.bonuses.baseBonus > 0 || GameMidlet.bonuses.percentBonus > 0) {
                GameContext.smallFont.drawText(g, Strings.statLabels[0] + GameMidlet.bonuses.baseBonus + " + " + GameMidlet.bonuses.percentBonus + "%", 0, yPos += lineHeight, 0);
            }
        } else if (this.item.baseValue > 0 || this.item.basePercent > 0) {
            GameContext.smallFont.drawText(g, Strings.statLabels[0] + this.item.baseValue + " + " + (this.item.basePercent > 0 ? this.item.basePercent + "%" : ""), 0, yPos += lineHeight, 0);
        }
        if (this.item.bonusValue > 0 || this.item.bonusPercent > 0) {
            GameContext.smallFont.drawText(g, Strings.statLabels[1] + this.item.bonusValue + " + " + (this.item.bonusPercent > 0 ? this.item.bonusPercent + "%" : ""), 0, yPos += lineHeight, 0);
        }
        // Long descriptions scroll horizontally once they exceed the panel width
        int xOffset = 0;
        // Once bar.elapsed passes 125*scale, each draw advances the bar by 100*scale and shifts
        // the text left by its offset. A negative offset leaves the text at x 0.
        if (this.bar.elapsed > 125 * Panel.scale) {
            this.bar.advance(100 * Panel.scale);
            if (this.bar.offset >= 0) {
                xOffset = this.bar.offset;
            }
        }
        GameContext.smallFont.drawText(g, this.bar.text, 0 - xOffset, yPos += lineHeight, 0);
        if (Game.showDetails) {
            GameContext.smallFont.drawText(g, Strings.scoreLabel + this.item.stats[3] + Strings.getUnit(), 0, yPos += lineHeight, 0);
        }
    }
}
