package allavio.pet.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import allavio.pet.model.InitialParameters;
import allavio.pet.model.Model;

public class CallerGui extends JFrame implements ActionListener {
	
	JLabel heading = new JLabel("Evapotranspiration");
	JLabel outputFolderLabel = new JLabel("Enter path of the PETModels FoldersOut:   ");
	JLabel climateFolderLabel = new JLabel("Enter path of the Climatic FolderIn:   ");
	JLabel startingYearLabel = new JLabel("StartingYear: ");
	JLabel endingYearLabel = new JLabel("EndingYear: ");
	JButton browse = new JButton("browse");
	JButton browse1 = new JButton("browse1");
	private JComboBox climateScenario = new JComboBox();
	JLabel PenmanFAO = new JLabel("PenmanFAOM");
	JCheckBox PenmanFAOM = new JCheckBox();
	JLabel PriesleyTaylor = new JLabel("PriesleyTaylorM");
	JCheckBox PriesleyTaylorM = new JCheckBox();
	JLabel PenmanBadeau = new JLabel("PenmanBadeauM");
	JCheckBox PenmanBadeauM = new JCheckBox();
	
	JFileChooser chooser = new JFileChooser();
	JTextField outputFolder = new JTextField(7);
	JTextField climateFolder = new JTextField(7);
	JTextField startingYear = new JTextField(7);
	JTextField endingYear = new JTextField(7);
	JButton doit = new JButton("Do It!");
	JPanel hedPanel = new JPanel();
	JPanel outputFolderPanel = new JPanel();  //FolderOut
	JPanel checking = new JPanel();
	JPanel climateFolderPanel = new JPanel(); // FolderIn
	JPanel startingYearPanel = new JPanel();
	JPanel endingYearPanel = new JPanel();
	JPanel perPanel = new JPanel();
	JPanel butPanel = new JPanel();
	
	
	int numberModel; //Selects the PET model to compute
	int startY;
	int endY;
	String pathOut;
	String pathIn;
	String prefix;
	String climScenario;
	
	private JTextField statusBar;
	
	public CallerGui() {
		super();
		setTitle("Generation of PET");
	
		// Add stuff to panels
		hedPanel.add(heading);
		outputFolderPanel.add(outputFolderLabel);
		outputFolderPanel.add(outputFolder);
		outputFolderPanel.add(browse);
		// add modules
		checking.add(PenmanFAO);
		checking.add(PenmanFAOM);
		checking.add(PriesleyTaylor);
		checking.add(PriesleyTaylorM);
		checking.add(PenmanBadeau);
		checking.add(PenmanBadeauM);
		// add climate folder and years
		climateFolderPanel.add(climateFolderLabel);
		climateFolderPanel.add(climateFolder);
		climateFolderPanel.add(browse1);
		startingYearPanel.add(startingYearLabel);
		startingYearPanel.add(startingYear);
		endingYearPanel.add(endingYearLabel);
		endingYearPanel.add(endingYear);
		butPanel.add(doit);
		
		// Layout etc
		setLayout(new BorderLayout());
		JPanel north = new JPanel(new FlowLayout());
		add(north,BorderLayout.CENTER);
		
		north.add(hedPanel);
		// A component has only one parent, so adding heading here moves it out of hedPanel; doit
		// is moved out of butPanel the same way below.
		north.add(heading);
		north.add(climateFolderPanel);
		north.add(checking);
		north.add(outputFolderPanel);
		north.add(startingYearPanel);
		north.add(endingYearPanel);
		north.add(doit);
		north.add(butPanel);
		
		// Status Bar
		statusBar = new JTextField();
		statusBar.setEditable(false);
		add(statusBar,BorderLayout.SOUTH);
		statusBar.setText("Ready");
		
		// Exit on close
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		//FolderOut: Define action to do when user clicks button
		browse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(browse))
					browseAction();
			}
		});
		//FolderIn: Define action to do when user clicks button
		browse1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (e.getSource().equals(browse1))
					browseAction1();
			}
		});
		
		//Define action to do when user clicks button "Do It!"
		doit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					startY = Integer.parseInt(startingYear.getText());
					endY = Integer.parseInt(endingYear.getText());
				} catch (NumberFormatException ex) {
					statusBar.setText("Error: the years should be whole numbers");
					return;
				}
				if (runModels())
					statusBar.setText("Files were written in: "+  outputFolder.getText());
				repaint();
				}
		});	
	}
	
	/** Runs each ticked model; false, with the error in the status bar, when a model could not run */
	public boolean runModels() {
		try{
			Model model = new Model();
			// the folders are read from the text fields, whether typed or set by the browse actions
			pathIn = climateFolder.getText();
			pathOut = outputFolder.getText();
			System.out.println(pathIn);
			String outputFolderName = pathOut+ "/";
			System.out.println(outputFolderName);
			
			updateClimateScenarios();
			climScenario = prefix;
			// Equal years are accepted; an inverted range is reported in the status bar.
			if(endY < startY){
				throw new Exception("the starting year should be lower than the ending year");
			}
			
			// Each ticked box runs its own model in turn (code 2, then 3, then 4) on the same
			// Model instance, so one click can produce several outputs.
			if (PenmanFAOM.isSelected()){
			numberModel = 2;
				InitialParameters params = new InitialParameters(numberModel,pathIn, climScenario, startY, endY, outputFolderName);
				params.buildInitScene(model);
				Model.initializeModel(params);
			}
			
			if (PriesleyTaylorM.isSelected()){
				numberModel = 3;
				InitialParameters params = new InitialParameters(numberModel,pathIn, climScenario, startY, endY, outputFolderName);
				params.buildInitScene(model);
				Model.initializeModel(params);
			}
			
			if(PenmanBadeauM.isSelected()){
				numberModel = 4;
				InitialParameters params = new InitialParameters(numberModel,pathIn, climScenario, startY, endY, outputFolderName);
				params.buildInitScene(model);
				Model.initializeModel(params);
				
			}
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
			statusBar.setText("Error: " + e.getMessage());
			return false;
		} 
	}
	
		
	@Override
	public void actionPerformed(ActionEvent evt) {
	}

	/** FolderOut: Action the occurs when the user clicks the "browse" button */
	/** FolderOut: Looks for a directory */
	private String browseAction() {
		// The typed text becomes pathOut even if the dialog is cancelled.
		pathOut = outputFolder.getText();
		chooser = new JFileChooser(pathOut);
		chooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
	    int returnVal = chooser.showOpenDialog(this);
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	    	String path = chooser.getSelectedFile().toString();
	    	outputFolder.setText(path);
	    	pathOut = path;	
	    }
	    
	    return pathOut;
	}
	
	/** FolderIn: Action the occurs when the user clicks the "browse1" button */
	/** FolderIn: Looks for a directory */
	private String browseAction1() {
		pathIn = climateFolder.getText();
		
		// With no input folder typed yet, the dialog opens in the output folder instead.
		if (pathIn.trim().length() == 0) {
			pathIn = outputFolder.getText();
		}
		
		chooser = new JFileChooser(pathIn);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    int returnVal = chooser.showOpenDialog(this);
	    if(returnVal == JFileChooser.APPROVE_OPTION) {
	    	String path = chooser.getSelectedFile().toString();
	    	climateFolder.setText(path);
	    	pathIn = path;
	    	updateClimateScenarios();
	    	climScenario = prefix;
	    }
	    
	    return pathIn;
	}
	
	// update the climate file prefix from the climate folder
	private void updateClimateScenarios() {
        try{
       	 	File dir = new File(climateFolder.getText());
       	 	String fileName = "";
       	 	
 	    	//Find files inside dir with the name that ends with:"Altitude"  
       	 	fileName = listFilesForFolder(dir, fileName);

       	 	prefix = fileName;
        }
        catch (Exception e){
 	    	// On failure prefix keeps its previous value.
 	    	climateScenario.setModel(new DefaultComboBoxModel<>(new Vector()));
        }
	}
	
	//Get the prefix of the entire climate files
	 public String listFilesForFolder(final File folder, String foundPrefix) {

		String altitudeSuffix = "_Altitude.fit";
		
		// listFiles returns null when folder is not a readable directory, so the loop throws;
		// updateClimateScenarios catches it.
		for (final File fileEntry : folder.listFiles()) {
			if (fileEntry.isDirectory()) {
				// A match in a subfolder is kept, but one directly inside folder comes first.
				foundPrefix = listFilesForFolder(fileEntry, foundPrefix);
			} else {
				String fileName = fileEntry.getName();
				
				if(fileName.endsWith(altitudeSuffix)){
					int sufIndex = fileName.indexOf(altitudeSuffix);
					// For example "site_Altitude.fit" yields the prefix "site".
					return fileName.substring(0, sufIndex);
				}
			 }
		}
		// With no match directly inside folder this is a subfolder's match, or the value passed in.
		return foundPrefix;
	} 
	
	/** Opens the window */
public static void main(String argv[]) {			
		CallerGui gui = new CallerGui();
		gui.setSize(600,400);
		gui.setResizable(true);
		gui.setVisible(true);
	}

} // End of callerGui class
