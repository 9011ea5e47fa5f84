package unnamed;

public final class InfoAction implements MenuAction {
   InfoAction() {
   }

   public final void execute() {
      PuaruVN.instance.showMessage(" ID : " + ((MapCharacter)MapScreen.selectedAvatar).id);
   }
}
