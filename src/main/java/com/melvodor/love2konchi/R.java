package com.melvodor.love2konchi;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int icon72=0x7f020000;
	}
	public static final class string {
		public static final int app_name=0x7f030000;
		public static final int quit_no=0x7f030004;
		public static final int quit_question=0x7f030002;
		public static final int quit_title=0x7f030001;
		public static final int quit_yes=0x7f030003;
	}
}
