/*
 * Shows a settings form for automatic NPC hunting and writes the confirmed values into
 * AutoSupport's static fields. The form and all its fields are built once in the constructor. Each
 * execute then sets only the two choice groups from AutoSupport before showing the form, so the
 * text fields keep whatever they last held. Both commands return to the game view; only Save
 * writes anything.
 */
package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class NpcFarmSettings implements MenuAction, CommandListener {
  private final Form form;
  private final TextField npcListField;
  private final ChoiceGroup attackModeGroup;
  private final TextField changeMapTimeField;
  private final TextField startMapField;
  private final TextField endMapField;
  private final ChoiceGroup scopeGroup;
  private final Command saveCommand;
  private Display display;

  public NpcFarmSettings() {
    this.display = Display.getDisplay(GameMidlet.instance);
    this.form = new Form("Auto Săn NPC Event");
    // Names are typed as one string that is later split on ";" into AutoSupport.npcNames.
    this.form.append(this.npcListField = new TextField("Danh sách tên NPC:", AutoSupport.npcNameList, 1000, TextField.ANY));
    this.form.append(this.attackModeGroup = new ChoiceGroup("• Đánh NPC:", Choice.EXCLUSIVE, new String[]{"Tắt", "Đánh nhanh", "Đánh trung bình",
        "Đánh chậm"}, new Image[4]));
    this.form.append(this.changeMapTimeField = new TextField("Thời gian chuyển khu:", "" + AutoSupport.areaChangeDelay, 100,
        TextField.NUMERIC));
    this.form.append(this.startMapField = new TextField("Khu bắt đầu:", "" + AutoSupport.startArea, 100, TextField.NUMERIC));
    this.form.append(this.endMapField = new TextField("Khu kết thúc:", "" + AutoSupport.endArea, 100, TextField.NUMERIC));
    this.form.append(this.scopeGroup = new ChoiceGroup("• Phạm vi:", Choice.EXCLUSIVE, new String[]{"Tất cả các Map", "Map hiện tại"}, new Image[2]));
    this.form.addCommand(this.saveCommand = new Command("Lưu", Command.OK, 1));
    this.form.addCommand(new Command("Quay lại", Command.BACK, 2));
    this.form.setCommandListener(this);
  }

  public final void execute() {
    // Attack modes map to interactDelay: index 1 is 1, index 2 is 100, and index 3 is 500. A delay
    // outside these three values leaves the previous selection in place.
    if (!AutoSupport.attackNpc) {
      this.attackModeGroup.setSelectedIndex(0, true);
    } else if (AutoSupport.interactDelay == 1L) {
      this.attackModeGroup.setSelectedIndex(1, true);
    } else if (AutoSupport.interactDelay == 100L) {
      this.attackModeGroup.setSelectedIndex(2, true);
    } else if (AutoSupport.interactDelay == 500L) {
      this.attackModeGroup.setSelectedIndex(3, true);
    }
    if (AutoSupport.huntScope == 0) {
      this.scopeGroup.setSelectedIndex(0, true);
    }
    if (AutoSupport.huntScope == 1) {
      this.scopeGroup.setSelectedIndex(1, true);
    }
    this.display.setCurrent(this.form);
  }

  public final void commandAction(Command command, Displayable displayable) {
    // All three numbers are parsed before any field is written, so a bad entry leaves every
    // setting as it was.
    if (command == saveCommand) {
      int areaChangeDelay, startMap, endMap;
      try {
        areaChangeDelay = Integer.parseInt(changeMapTimeField.getString());
        startMap = Integer.parseInt(startMapField.getString());
        endMap = Integer.parseInt(endMapField.getString());
      } catch (NumberFormatException e) {
        // a field that is no number saves nothing and keeps the form up
        return;
      }
      if (scopeGroup.isSelected(0)) {
        AutoSupport.huntScope = 0;
      } else {
        AutoSupport.huntScope = 1;
      }
      if (attackModeGroup.isSelected(0)) {
        AutoSupport.attackNpc = false;
      } else {
        AutoSupport.attackNpc = true;
        if (attackModeGroup.isSelected(1)) {
          AutoSupport.interactDelay = 1;
        } else if (attackModeGroup.isSelected(2)) {
          AutoSupport.interactDelay = 100;
        } else if (attackModeGroup.isSelected(3)) {
          AutoSupport.interactDelay = 500;
        }
      }
      AutoSupport.areaChangeDelay = areaChangeDelay;
      AutoSupport.npcNameList = npcListField.getString();
      AutoSupport.npcNames = AutoSupport.split(AutoSupport.npcNameList, ";");
      AutoSupport.startArea = startMap;
      // nextArea is reset to the new start area, so the area progression restarts from startArea
      // after each save.
      AutoSupport.nextArea = AutoSupport.startArea;
      AutoSupport.endArea = endMap;
    }
    // Runs for Back as well as after a successful save.
    display.setCurrent(PuaruVN.Game.view);
  }
}
