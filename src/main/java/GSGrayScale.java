import java.awt.image.RGBImageFilter;

/**
 * Turns an image into shades of gray by each pixel's brightness, keeping its transparency: the
 * look of a disabled button.
 */
public class GSGrayScale extends RGBImageFilter
{
	/**
	 * filterRGB ignores x and y, so a palette can be filtered instead of every pixel.
	 */
	public GSGrayScale(){canFilterIndexColorModel=true;}

	public int filterRGB(int x,int y,int rgb)
	{
		// The weights sum to 100, so white stays 255 and black stays 0.
		int iGray=(((rgb>>16)&0xFF)*30+((rgb>>8)&0xFF)*59+(rgb&0xFF)*11)/100;
		return (rgb&0xFF000000)|(iGray<<16)|(iGray<<8)|iGray;
	}
}
