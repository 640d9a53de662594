package com.valroto.bkbook.mm;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("true");
}
