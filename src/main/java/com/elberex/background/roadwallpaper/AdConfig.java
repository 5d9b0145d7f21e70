/*
 * Splits one comma-separated line into eight settings: six whole numbers, then a lowercased type
 * and a target. Spaces are stripped from every piece before use. The constructor fills all fields
 * in one step and uses isNumeric as the check before each number is parsed.
 */
package com.elberex.background.roadwallpaper;

// Parses a comma separated ad configuration line; missing or invalid values reset everything to zero/empty.
public class AdConfig
{
    long mode;
    long interval;
    long offset;
    long start;
    long count;
    long limit;
    String type;
    String target;

    public AdConfig(String adConfigData)
    {
        String[] adConfigComponents = adConfigData.split(",");
        // String.split drops trailing empty pieces, so "1,2,3,4,5,6,x," yields only seven pieces
        // and takes the reset branch. Pieces after the eighth are ignored.
        if(adConfigComponents.length > 7)
        {
            // Only the first six pieces are checked. Since every space is removed rather than
            // trimmed, "1 0" parses as 10.
            if (isNumeric(adConfigComponents[0].replace(" ", "")) && isNumeric(adConfigComponents[1].replace(" ", "")) && isNumeric(adConfigComponents[2].replace(" ", "")) && isNumeric(adConfigComponents[3].replace(" ", "")) && isNumeric(adConfigComponents[4].replace(" ", "")) && isNumeric(adConfigComponents[5].replace(" ", "")))
            {
                mode = Long.parseLong(adConfigComponents[0].replace(" ", ""));
                interval = Long.parseLong(adConfigComponents[1].replace(" ", ""));
                offset = Long.parseLong(adConfigComponents[2].replace(" ", ""));
                start = Long.parseLong(adConfigComponents[3].replace(" ", ""));
                count = Long.parseLong(adConfigComponents[4].replace(" ", ""));
                // Only the parsed path clamps count, so "0" or "-3" becomes 1, while the reset
                // branches leave count at 0.
                if(count < 1) {
                    count = 1;
                }
                limit = Long.parseLong(adConfigComponents[5].replace(" ", ""));
                type = adConfigComponents[6].replace(" ", "").toLowerCase();
                target = adConfigComponents[7].replace(" ", "");
            }
            else
            {
                mode = 0;
                interval = 0;
                offset = 0;
                start = 0;
                count = 0;
                limit = 0;
                type = "";
                target = "";
            }
        }
        else
        {
            mode = 0;
            interval = 0;
            offset = 0;
            start = 0;
            count = 0;
            limit = 0;
            type = "";
            target = "";
        }
    }

    /**
     * Accepts anything Long.parseLong takes, including a leading sign. It rejects an empty string,
     * decimals and values outside the long range.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
            return true;
        }
        catch(NumberFormatException e)
        {
            return false;
        }
    }
}
