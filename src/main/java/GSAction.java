/**
 * One action of a symbol: the mouse type that starts it (0 load, 1 press, 2 move, 3 leave,
 * 4 release), the action type and its quoted argument.
 */
public class GSAction
{
	public int iMsType,iActType;
	public String strArg;

	public GSAction(int iMsType,int iActType,String strArg)
	{
		// Nothing here checks the codes; getAction matches iMsType exactly.
		this.iMsType=iMsType; this.iActType=iActType; this.strArg=strArg;
	}
}
