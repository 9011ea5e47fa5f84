/*
 * Draws an info card for one entry: its icon with an optional badge, a name line, a bonus line, a
 * defense line, a meter label and, when enabled, a grade line. Each line after the name sits one
 * lineHeight below the previous line drawn, so lines omitted for an entry leave no gaps. For the
 * player's own entry, the bonus line shows the global bonusStats instead of the entry's own
 * fields.
 */
package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class ItemInfoPanel extends MenuItem
{

    ItemInfoPanel(final PlayState entry, final Badge badge, final Meter meter)
    {
        super(null, null);
        this.entry = entry;
        this.badge = badge;
        this.meter = meter;
    }

    public void draw(final Graphics g, final int x, final int y)
    {
        // The x and y parameters are not used: the icon is centered on Panel.width / 2, and the
        // text starts at x 0.
        entry.draw
            (g, Panel.width / 2, 37 * BaseScreen.scale, true);
        if (badge != null)
        {
            // The badge sits 15 scaled units right of the icon and uses the entry's layoutMode.
            badge.draw
                (g, Panel.width / 2
                 + 15 * BaseScreen.scale, 37 * BaseScreen.scale,
                 entry.layoutMode);
        }
        int statLine = 40 * BaseScreen.scale;
        int lineHeight = 15 * BaseScreen.scale;
        PuaruVN.game.hudText.drawText
            (g, Texts.scoreLabel + ((Actor) entry).name, 0, statLine, 0);
        // The player's own entry shows the live bonus values.
        if (((Actor) entry).id == ((Actor) GameMidlet.currentGame).id)
        {
            if (GameMidlet.bonusStats.flat > 0 || GameMidlet.bonusStats.percent > 0)
            {
                PuaruVN.game.hudText.drawText
                    (g, Texts.stats[0]
                     + GameMidlet.bonusStats.flat
                     + " + " + GameMidlet.bonusStats.percent
                     + "%", 0, statLine += lineHeight, 0);
            }
        }
        else if (entry.flatBonus > 0 || entry.percentBonus > 0)
        {
            // The percent part is appended only when it is positive, so a flat-only bonus ends
            // with " + ".
            PuaruVN.game.hudText.drawText
                (g, Texts.stats[0]
                 + entry.flatBonus
                 + " + "
                 + ((entry.percentBonus > 0) ? (entry.percentBonus + "%") : ""), 0, statLine +=
                         lineHeight, 0);
        }
        if (entry.flatDefense > 0 || entry.percentDefense > 0)
        {
            PuaruVN.game.hudText.drawText
                (g, Texts.stats[1]
                 + entry.flatDefense
                 + " + "
                 + ((entry.percentDefense > 0) ? (entry.percentDefense + "%") : ""), 0, statLine +=
                         lineHeight, 0);
        }
        // Once meter.elapsed passes 125 scaled units, the meter advances by 100 units, and a
        // non-negative offsetX shifts its label left by that amount.
        int meterOffset = 0;
        if (meter.elapsed > 125 * BaseScreen.scale)
        {
            meter.advance(100 * BaseScreen.scale);
            if (meter.offsetX >= 0)
            {
                meterOffset = meter.offsetX;
            }
        }
        PuaruVN.game.hudText.drawText
            (g, meter.label, 0 - meterOffset,
             statLine += lineHeight, 0);
        if (GameState.showGrade)
        {
            // The grade comes from the entry's stats[3] and is followed by formatSuffix.
            PuaruVN.game.hudText.drawText
                (g, Texts.gradeLabel + entry.stats[3]
                 + Texts.formatSuffix(), 0, statLine += lineHeight, 0);
        }
    }

    private final PlayState entry;
    private final Badge badge;
    private final Meter meter;
}
