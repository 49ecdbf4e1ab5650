// Sustituto local del servidor Parse con el que habla la app: el paquete npm parse-server sobre el
// PostgreSQL de este equipo, en http://127.0.0.1:1337/parse (el que nombra res/values/strings.xml).
// El correo de verificación no se envía: el adaptador de abajo anota cada enlace en enlaces.txt,
// y abrirlo (un GET) valida la cuenta como lo haría quien pulsa el enlace del correo.
const fs = require('fs');
const path = require('path');
const { ParseServer } = require('parse-server');

const enlaces = path.join(__dirname, 'enlaces.txt');

const correo = {
	sendVerificationEmail({ link, user }) {
		fs.appendFileSync(enlaces, user.get('email') + ' ' + link + '\n');
	},
	sendMail() {},
};

ParseServer.startApp({
	appId: 'rutadelatapahovera',
	clientKey: 'clienteRutaTapa',
	masterKey: 'maestraRutaTapa',
	databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@127.0.0.1:5432/rutatapa',
	port: 1337,
	host: '127.0.0.1',
	mountPath: '/parse',
	serverURL: 'http://127.0.0.1:1337/parse',
	publicServerURL: 'http://127.0.0.1:1337/parse',
	appName: 'Ruta de la Tapa',
	verifyUserEmails: true,
	emailAdapter: correo,
	// Los datos iniciales conservan los objectId que nombra la base de datos local de la app
	allowCustomObjectId: true,
});
