package com.NorriDex.Silhouette.resources;

public final class R
{
    private R() {}

    public static final class string
    {
        public static final int MainActivity = 0x7f090000;
        private string() {}
    }
}
